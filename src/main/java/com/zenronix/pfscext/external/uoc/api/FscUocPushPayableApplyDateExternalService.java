/*
 * Declares one method, dealPaymentVoucherCallBack, which takes a
 * FscUocPushPayableApplyDateExternalReqBO and returns the paired response BO from the same bo
 * package.
 */
package com.zenronix.pfscext.external.uoc.api;

import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalRspBO;

/**
 * 推送付款申请单的付款时间服务
 */
public interface FscUocPushPayableApplyDateExternalService {
    FscUocPushPayableApplyDateExternalRspBO dealPaymentVoucherCallBack(FscUocPushPayableApplyDateExternalReqBO fscUocPushPayableApplyDateExternalReqBO);
}
