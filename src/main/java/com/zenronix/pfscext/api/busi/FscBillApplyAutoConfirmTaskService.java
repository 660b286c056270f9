/*
 * Declares one remotely exposed operation that confirms invoice applications automatically in
 * batch, called like a task through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 批量自动确认开票申请单
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscBillApplyAutoConfirmTaskService {

    // The batch's scope comes from the task request object, and the outcome comes back in the task
    // response object.
    FscBillApplyAutoConfirmTaskRspBO dealAutoConfirm(FscBillApplyAutoConfirmTaskReqBO fscBillApplyAutoConfirmTaskReqBO);
}
