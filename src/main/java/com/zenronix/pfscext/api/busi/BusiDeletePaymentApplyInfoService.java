/*
 * Declares one remote operation that handles deletion of a payment application, with its own
 * request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiDeletePaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDeletePaymentApplyInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same HSF version 1.0.0 and group FSC_GROUP_DEV as the other services here.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiDeletePaymentApplyInfoService {
    /**
     * 处理删除付款申请
     * @param reqBO
     * @return BusiDeletePaymentApplyInfoRspBO
     */
    BusiDeletePaymentApplyInfoRspBO dealDeletePaymentApplyInfo(BusiDeletePaymentApplyInfoReqBO reqBO);
}
