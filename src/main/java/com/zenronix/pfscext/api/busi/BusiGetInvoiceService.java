/*
 * Feign client with two POST endpoints on cnnc-fsc-ext-service: one hands invoice data over for
 * processing, and the other asks whether the remote side is busy.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here repeat the first two segments of the request path below.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiGetInvoiceService")
public interface BusiGetInvoiceService {
    // Serializes the request as the POST body sent to dealInvoice.
    @PostMapping("dealInvoice")
    BusiGetInvoiceServiceRspBO dealInvoice(@RequestBody BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO);

    // Sends a POST with no body and decodes the reply directly into a boolean.
    @PostMapping("isBusy")
    boolean isBusy();
}
