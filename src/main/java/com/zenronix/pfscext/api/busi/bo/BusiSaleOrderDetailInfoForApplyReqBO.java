/*
 * Request carrying Long inspectionId and orderId; BusiQuerySaleOrderInfoOrderRspBO holds the same
 * ids as Strings.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiSaleOrderDetailInfoForApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 936844223951788369L;

    private Long inspectionId;

    private Long orderId;
}
