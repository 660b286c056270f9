/*
 * Exposes one remote POST call to cnnc-fsc-ext-service that runs account checking with the given
 * request and returns its result.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Calls resolve to FSC_GROUP_DEV/1.0.0/ followed by this interface's full name and then the method
 * segment.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAccountCheckingService")
public interface BusiAccountCheckingService {
    /**
     * Shares its request type with BusiAcctCheckingListService.listResult.
     */
    @PostMapping("execAcChecking")
    BusiAccountCheckingRspBO execAcChecking(@RequestBody BusiAccountCheckingReqBO reqBO);
}
