/*
 * Feign client for querying ERP payment results from cnnc-fsc-ext-service; the class-level path
 * prefix repeats the group FSC_GROUP_DEV and version 1.0.0 given in the TempServiceInfo
 * annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetErpPayResultReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetErpPayResultRspBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetErpPayResultService")
public interface BusiGetErpPayResultService {
    // Each call POSTs the request object as the body to getErpPayResult under that prefix and
    // decodes the reply into the response object.
    @PostMapping("getErpPayResult")
    BusiGetErpPayResultRspBO getErpPayResult(@RequestBody BusiGetErpPayResultReqBO busiGetErpPayResultReqBO);
}
