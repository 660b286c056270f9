/*
 * Declares a remote call that sends a mail described by a SendMailBO, and it returns the shared
 * base response type rather than a dedicated one.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "FSC_GROUP_DEV",version ="1.0.0",invokeTypes = ServiceInvokeType.Dubbo)
public interface TestSendMailService {
    /**
     * 发送邮件
     */
    PfscExtRspBaseBO sendMail(SendMailBO sendMailBO) ;
}
