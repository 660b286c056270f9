/*
 * Request carrying a single Long inspectionId, null when unset, beside PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSaleOrderDetailInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2951371120641387791L;

    private Long inspectionId;
}
