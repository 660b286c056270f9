/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service with one operation, dealFscRemind. It posts
 * an FscRemindReqBO as the body and returns the decoded FscRemindRspBO. Its path follows the
 * group, version and interface-name prefix that TempServiceInfo also records.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.FscRemindRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 功能概述：Fsc 信息提示处理服务
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.FscRemindBusiService")
public interface FscRemindBusiService {

    @PostMapping(value = "dealFscRemind")
    FscRemindRspBO dealFscRemind(@RequestBody FscRemindReqBO fscRemindReqBO);
}
