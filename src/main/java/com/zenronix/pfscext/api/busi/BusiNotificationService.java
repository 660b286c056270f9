/*
 * Feign client with two POST endpoints on cnnc-fsc-ext-service that take the same notification
 * request but return different response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @description: 服务接口
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiNotificationService")
public interface BusiNotificationService {
    // POSTs the request to makeNotify and decodes the reply into the full notification response
    // object.
    @PostMapping("makeNotify")
    BusiNotificationRspBO makeNotify(@RequestBody BusiNotificationReqBO busiNotificationReqBO);

    // Reuses the notification request type for deleteBillNotify, but the reply is decoded only as
    // the shared base response.
    @PostMapping("deleteBillNotify")
    PfscExtRspBaseBO deleteBillNotify(@RequestBody BusiNotificationReqBO busiNotificationReqBO);

}
