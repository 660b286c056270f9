/*
 * Feign client for invoice verification on cnnc-fsc-ext-service; BusiInvoiceVerifyService3
 * declares the same method with the same types, but under its own path prefix.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService")
public interface BusiInvoiceVerifyService {
    // POSTs the request as the body to invoiceVerify under this interface's prefix, so it reaches
    // a different endpoint from the identically named method in BusiInvoiceVerifyService3.
    @PostMapping("invoiceVerify")
    BusiInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBO);
}
