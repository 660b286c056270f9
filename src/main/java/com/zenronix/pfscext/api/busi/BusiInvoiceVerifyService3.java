/*
 * Second Feign client for invoice verification, sharing its request and response types with
 * BusiInvoiceVerifyService; only the interface name in the path prefix differs.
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService3")
public interface BusiInvoiceVerifyService3 {
    // Resolves to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService3/invoiceVerify,
    // so swapping this interface for the other changes which remote endpoint receives the request,
    // not the request's shape.
    @PostMapping("invoiceVerify")
    BusiInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBO);
}
