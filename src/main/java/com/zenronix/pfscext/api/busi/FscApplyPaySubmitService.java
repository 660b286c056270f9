/*
 * Declares one remotely exposed operation that submits a payment application, exposed through the
 * group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiApplyPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 功能描述:支付申请单提交接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscApplyPaySubmitService {
    // The parameter is named for a submit request, but its type is BusiApplyPayReqBO, and the
    // result type is BusiApplyPayRspBO.
    BusiApplyPayRspBO submit(BusiApplyPayReqBO fscApplyPaySubmitReqBO);
}
