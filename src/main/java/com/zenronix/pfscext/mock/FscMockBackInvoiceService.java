/*
 * Declares a Spring Cloud OpenFeign client that reaches the "cnnc-fsc-ext-service" service;
 * callers invoke the interface and each call becomes an HTTP POST whose reply fills a back-invoice
 * BO.
 */
package com.zenronix.pfscext.mock;

import com.zenronix.pfscext.mock.bo.FscMockBackInvoiceBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The class-level request path repeats the group, version and fully qualified interface name given
 * to TempServiceInfo.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",
        version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.mock.FscMockBackInvoiceService")
public interface FscMockBackInvoiceService {

    /**
     * The string argument goes out as the raw POST body to ".../mockBackData", and the response
     * body is decoded into FscMockBackInvoiceBO.
     */
    @PostMapping("mockBackData")
    FscMockBackInvoiceBO mockBackData(@RequestBody String s);
}
