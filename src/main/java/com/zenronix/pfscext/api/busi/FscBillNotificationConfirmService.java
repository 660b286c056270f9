/*
 * Declares one remotely exposed operation that confirms an application from its bill notification,
 * exposed through the group and version on the interface.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscBillNotificationConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillNotificationConfirmRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 申请单确认服务
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = {ServiceInvokeType.HSF})
public interface FscBillNotificationConfirmService {

    // The confirmation input comes in the notification confirm request object, and the outcome
    // comes back in its paired response object.
    FscBillNotificationConfirmRspBO makeBillNoticeConfirm(FscBillNotificationConfirmReqBO fscBillNotificationConfirmReqBO);
}
