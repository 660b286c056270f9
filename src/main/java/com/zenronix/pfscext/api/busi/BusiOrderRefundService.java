/*
 * Feign client that submits order refunds to cnnc-fsc-ext-service through a single HTTP POST
 * endpoint.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The Feign value names the target service, which is resolved through Spring Cloud service
 * discovery rather than a fixed URL.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiOrderRefundService")
public interface BusiOrderRefundService {
    // Serializes the refund request as the body of a POST to makingOrderRefund under this
    // interface's prefix and decodes the reply into the refund response.
    @PostMapping("makingOrderRefund")
    BusiOrderRefundRspBO makingOrderRefund(@RequestBody BusiOrderRefundReqBO busiOrderRefundReqBO);

}
