/*
 * Declares one HSF operation, qryPayPurchaseOrderDetailInfo, that maps an
 * FscOrderBillStatusChangeReqBO to an FscOrderBillStatusChangeRspBO.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 订单信息同步接口（结算单生成、付款单生成节点）
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",invokeTypes = ServiceInvokeType.HSF)
public interface FscOrderBillStatusChangeCombService {
    /**
     * Both types come from busi.bo, even though the interface sits in the comb package.
     */
    FscOrderBillStatusChangeRspBO qryPayPurchaseOrderDetailInfo(FscOrderBillStatusChangeReqBO fscOrderBillStatusChangeReqBO);
}
