package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 发送邮件
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.HSF)
public interface SendMailService {
    /**
     * 发送邮件接口
     */
    public PfscExtRspBaseBO sendMail(SendMailBO reqBO);
}
