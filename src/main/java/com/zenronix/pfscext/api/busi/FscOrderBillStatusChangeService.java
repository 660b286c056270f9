/*
 * Declares two remotely exposed operations on sale orders: one changes their financial status and
 * one lists their details. Both use the same request and response types, so the fields in those
 * objects serve both calls.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:销售单财务状态变更
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOrderBillStatusChangeService {
    // This is the status change call. It shares FscOrderBillStatusChangeReqBO and
    // FscOrderBillStatusChangeRspBO with the list query below, so changing either type affects
    // both methods.
    FscOrderBillStatusChangeRspBO updateOrderDetail(FscOrderBillStatusChangeReqBO fscOrderBillStatusChangeReqBO);

    /**
     * 列表查询销售单信息
     * @param fscOrderBillStatusChangeReqBO
     * @return
     */
    FscOrderBillStatusChangeRspBO qryPayPurchaseOrderDetailInfo(FscOrderBillStatusChangeReqBO fscOrderBillStatusChangeReqBO);
}
