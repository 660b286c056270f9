/*
 * Declares one remote call that sends the mailed-invoice reminder described below.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 邮寄发票发送提醒
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface SendInvoiceReceiptService {

    // Takes the shared FscRemindReqBO and returns only the base response.
    PfscExtRspBaseBO send(FscRemindReqBO reqBO);
}
