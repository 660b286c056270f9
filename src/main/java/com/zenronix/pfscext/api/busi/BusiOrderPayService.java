/*
 * Feign client that submits order payments to cnnc-fsc-ext-service through a single HTTP POST
 * endpoint.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here repeat the FSC_GROUP_DEV/1.0.0 segments that open the request path.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiOrderPayService")
public interface BusiOrderPayService {
    // POSTs the payment request body to makingOrderPay and decodes the reply into the payment
    // response.
    @PostMapping("makingOrderPay")
    BusiOrderPayRspBO makingOrderPay(@RequestBody BusiOrderPayReqBO busiOrderPayReqBO);

}
