/*
 * Feign client with a single remote call that posts a GetCallBackPayStatusReqBO and returns the
 * matching response object decoded from the reply.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.GetCallBackPayStatusReqBO;
import com.zenronix.pfscext.api.deal.bo.GetCallBackPayStatusRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path prefix is a literal string holding the fully qualified interface name, so moving or
 * renaming this interface does not change the URL the proxy calls.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscGetCallBackPayStatusService")
public interface FscGetCallBackPayStatusService {

    @PostMapping("getCallBackPayStatus")
    GetCallBackPayStatusRspBO getCallBackPayStatus(@RequestBody GetCallBackPayStatusReqBO req);
}
