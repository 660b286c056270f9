/*
 * Request carrying Long inspectionId and orderId, the same pair and types as
 * BusiSaleOrderDetailInfoForApplyReqBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpdateSaleOrderInfoStatusForApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 8266209559027567860L;

    private Long inspectionId;

    private Long orderId;
}
