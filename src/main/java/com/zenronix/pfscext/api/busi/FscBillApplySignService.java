/*
 * Declares one remotely exposed operation that records the signing-for of an invoice, exposed
 * through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillApplySignReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:发票签收
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscBillApplySignService {
    // The sign data goes in through the request object, and the outcome comes back in the response
    // object.
    FscBillApplySignRspBO dealInvoiceSign(FscBillApplySignReqBO fscBillApplySignReqBO);
}
