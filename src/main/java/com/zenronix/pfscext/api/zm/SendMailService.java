/*
 * Feign client bound to cnnc-fsc-ext-service whose single POST operation forwards a SendMailBO
 * under the group, version and interface name path prefix.
 */
package com.zenronix.pfscext.api.zm;

import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发送邮件 服务接口
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.SendMailService")
public interface SendMailService {

    /**
     * The SendMailBO is written as the request body to sendMail, and the outcome comes back only
     * as the base response object with no typed payload.
     */
    @PostMapping("sendMail")
    PfscExtRspBaseBO sendMail(@RequestBody SendMailBO reqBO);
}
