/*
 * Declares a Feign client that hands activity notifications to cnnc-fsc-ext-service for
 * processing. Callers build the request BO and invoke the single method, while handling happens
 * remotely. The path prefix comes from the group, version and interface name given in the
 * annotations.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiDealActivityNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealActivityNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：处理活动通知
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDealActivityNotificationService")
public interface BusiDealActivityNotificationService {


    /**
     * Posts reqBO as the JSON body to dealActivityNotification, and reads the processing result
     * into the response BO.
     */
    @PostMapping("dealActivityNotification")
    BusiDealActivityNotificationRspBO dealActivityNotification(@RequestBody BusiDealActivityNotificationReqBO reqBO);
}
