/*
 * OpenFeign client for cnnc-fsc-ext-service with one POST operation that sends a
 * BusiPushSaleOrderInfoReqBO body and decodes the reply into PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPushSaleOrderInfoService")
public interface BusiPushSaleOrderInfoService {

    // Identical in types and method path to the credit variant; the full URL ends in
    // BusiPushSaleOrderInfoService/add instead.
    @PostMapping("add")
    PfscExtRspBaseBO add(@RequestBody BusiPushSaleOrderInfoReqBO busiPushSaleOrderInfoReqBO);
}
