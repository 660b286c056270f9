/*
 * Remote client that fetches the account-checking result list from cnnc-fsc-ext-service.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAccountCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAcctCheckingListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The path prefix names this interface, so listResult reaches a different endpoint from
 * execAcChecking even though both go to the same service.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiAcctCheckingListService")
public interface BusiAcctCheckingListService {
    /**
     * Takes the same request type as execAcChecking, so one request object can drive both the
     * check and the listing.
     */
    @PostMapping("listResult")
    BusiAcctCheckingListRspBO listResult(@RequestBody BusiAccountCheckingReqBO reqBO);

}
