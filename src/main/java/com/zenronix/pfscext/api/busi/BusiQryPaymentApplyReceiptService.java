/*
 * Declares one remote payment-apply receipt query.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQryPaymentApplyReceiptReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPaymentApplyReceiptRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface BusiQryPaymentApplyReceiptService {
    /**
     * Returns one response object rather than a collection, so any list of results has to be held
     * inside it.
     */
    BusiQryPaymentApplyReceiptRspBO listPaymentApplyReceiptInfo(BusiQryPaymentApplyReceiptReqBO busiQryPaymentApplyReceiptReqBO);
}
