/*
 * Declares one remotely exposed operation that cancels a payment application order, exposed
 * through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscCancelPayApplyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.FscCancelPayApplyOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述: 支付申请取消申请
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscCancelPayApplyOrderService {
    // The request object names the order to cancel, and the cancellation outcome comes back in the
    // response object.
    FscCancelPayApplyOrderRspBO cancelPayOrder(FscCancelPayApplyOrderReqBO fscCancelPayApplyOrderReqBO);
}
