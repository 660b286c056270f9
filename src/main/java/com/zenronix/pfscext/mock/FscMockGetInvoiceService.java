/*
 * Declares an OpenFeign client for "cnnc-fsc-ext-service" whose single call posts a string and
 * decodes the reply into a get-invoice BO.
 */
package com.zenronix.pfscext.mock;

import com.zenronix.pfscext.mock.bo.FscMockGetInvoiceBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The class-level path prefix uses the same group and version values as the TempServiceInfo
 * attributes, followed by this interface's full name.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV",
        version = "1.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.mock.FscMockGetInvoiceService")
public interface FscMockGetInvoiceService {

    /**
     * The string argument is posted unchanged as the request body to ".../getInvoiceData", and the
     * response body is decoded into FscMockGetInvoiceBO.
     */
    @PostMapping("getInvoiceData")
    FscMockGetInvoiceBO getInvoiceData(@RequestBody String s);
}
