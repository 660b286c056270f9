/*
 * Declares a Spring Cloud OpenFeign client that posts a push request object as the request body to
 * the "cnnc-fsc-ext-service" service and returns the parsed response object.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here also form the first two path segments of the mapping below, ahead of
 * the interface's fully qualified name.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiNotificationPushErpYsService")
@FeignClient("cnnc-fsc-ext-service")
public interface BusiNotificationPushErpYsService {
    /**
     * This path is joined to the class-level mapping, so calls go to that prefix followed by
     * "/pushErpYs".
     */
    @PostMapping("pushErpYs")
    BusiNotificationPushErpYsRspBO pushErpYs(@RequestBody BusiNotificationPushErpYsReqBO reqBO);
}
