/*
 * Feign client for one POST call: cancelNotification sends a BusiCancelNotificationReqBO in the
 * request body and reads the reply back as a BusiCancelNotificationRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelNotificationService")
public interface BusiCancelNotificationService {

    /**
     * Calls go to
     * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCancelNotificationService/cancelNotification
     * on the service named by the Feign annotation.
     */
    @PostMapping("cancelNotification")
    BusiCancelNotificationRspBO cancelNotification(@RequestBody BusiCancelNotificationReqBO reqBO);

}
