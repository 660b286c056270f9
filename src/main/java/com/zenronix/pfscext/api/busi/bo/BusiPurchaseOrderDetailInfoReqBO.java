/*
 * Request naming one inspection id as a Long, which is null rather than zero when not set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiPurchaseOrderDetailInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8977983706565144521L;

    private Long inspectionId;
}
