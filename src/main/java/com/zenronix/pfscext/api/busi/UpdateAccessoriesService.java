/*
 * Declares a Feign client that posts an accessories update to cnnc-fsc-ext-service. Unlike its
 * neighbours in this package, it takes its request and response types from the zm.bo package, so
 * changes there alter this call's wire format.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesReqBO;
import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version appear both here and in the literal path prefix, and they must be kept
 * equal by hand.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"+"com.zenronix.pfscext.api.busi.UpdateAccessoriesService")
public interface UpdateAccessoriesService {
    // The method name and the path segment are both updateAccessoriesService, giving
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.UpdateAccessoriesService/updateAccessoriesService.
    @PostMapping("updateAccessoriesService")
    UpdateAccessoriesRspBO updateAccessoriesService(@RequestBody UpdateAccessoriesReqBO reqBO);
}
