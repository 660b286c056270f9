/*
 * Declares a Feign client with one POST operation, syncPushErp. It sends a BusiSyncPushErpReqBO to
 * cnnc-fsc-ext-service and returns the BusiSyncPushErpRspBO that the service replies with.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiSyncPushErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSyncPushErpRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The request path is built from the group, the version and this interface's full name.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSyncPushErpService")
public interface BusiSyncPushErpService {
    // The full endpoint is
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSyncPushErpService/syncPushErp.
    @PostMapping(value = "syncPushErp")
    BusiSyncPushErpRspBO syncPushErp(@RequestBody BusiSyncPushErpReqBO reqBO);
}
