/*
 * Declares a Spring Cloud Feign client that posts a notification request as the JSON body to the
 * remote service and returns its decoded response object.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiMakeNotificationRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here match the first two segments of the request mapping below, but they
 * are separate strings, so each must be edited on its own.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiMakeNotiMsgService")
public interface BusiMakeNotiMsgService {
     /**
      * The class-level mapping is joined with this segment, so calls go to
      * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiMakeNotiMsgService/makeNotificationMsg
      * on the named service.
      */
     @PostMapping ("makeNotificationMsg")
     BusiMakeNotificationRspBO makeNotificationMsg(@RequestBody BusiMakeNotificationReqBO posReq);
}
