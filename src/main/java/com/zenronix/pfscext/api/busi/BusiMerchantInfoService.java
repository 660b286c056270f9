/*
 * Feign client with a query endpoint and an add endpoint for merchant information on
 * cnnc-fsc-ext-service; both take and return the same request and response types.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiMerchantInfoRspBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiMerchantInfoService")
public interface BusiMerchantInfoService {
    // POSTs the request body to queryMerchantInfo under this interface's prefix.
    @PostMapping("queryMerchantInfo")
    BusiMerchantInfoRspBO queryMerchantInfo(@RequestBody BusiMerchantInfoReqBO reqBO);

    // Takes the same request type as the query but sends it to addMerchantInfo, so callers pick
    // the operation only by which method they call.
    @PostMapping("addMerchantInfo")
    BusiMerchantInfoRspBO addMerchantInfo(@RequestBody BusiMerchantInfoReqBO reqBO);
}
