/*
 * Feign client that notifies cnnc-fsc-ext-service of an order status change through a single HTTP
 * POST endpoint.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiIntermediateStatusUpdateReq;
import com.zenronix.pfscext.api.busi.bo.BusiIntermediateStatusUpdateRsp;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiIntermediateStatusUpdateService")
public interface BusiIntermediateStatusUpdateService {
    // Posts the request to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiIntermediateStatusUpdateService/noticeOrderupdateStatus;
    // path matching is case-sensitive, so the segment must be matched exactly as written,
    // lower-case u included.
    @PostMapping("noticeOrderupdateStatus")
    BusiIntermediateStatusUpdateRsp noticeOrderupdateStatus(@RequestBody BusiIntermediateStatusUpdateReq reqBO);
}
