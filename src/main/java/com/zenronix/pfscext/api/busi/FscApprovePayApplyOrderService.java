/*
 * Declares one remotely exposed operation that handles approval of a payment application order,
 * exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscApprovePayApplyOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.FscApprovePayApplyOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscApprovePayApplyOrderService {
    // The approval decision and its data go in through the request object, and the outcome comes
    // back in the response object.
    FscApprovePayApplyOrderRspBO dealApprove(FscApprovePayApplyOrderReqBO fscApprovePayApplyOrderReqBO);
}
