/*
 * Declares one remotely exposed operation that marks order bills as signed for automatically,
 * exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:发票自动签收
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscOrderBillAutoSignService {
    // The request object carries what to sign, and the outcome comes back in the response object.
    FscOrderBillAutoSignRspBO updateSignOrderBill(FscOrderBillAutoSignReqBO fscOrderBillAutoSignReqBO);
}
