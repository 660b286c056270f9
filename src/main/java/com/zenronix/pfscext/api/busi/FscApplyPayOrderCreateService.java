/*
 * Declares one remotely exposed operation that creates a payment application order, exposed
 * through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscApplyPayOrderCreateService {
    // The creation data goes in through the request object, and the created order's outcome comes
    // back in the response object.
    FscApplyPayOrderCreateRspBO createPayApplyOrder(FscApplyPayOrderCreateReqBO fscApplyPayOrderCreateReqBO);
}
