/*
 * Feign client with one remote call, getElectronicInvoice, sent as a POST with the request object
 * as its body.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.GetElectronicInvoiceService")
public interface GetElectronicInvoiceService {

    /**
     * The same InvoiceInfoBO type serves as request body and decoded reply, so the caller sends
     * one instance and receives another built by the decoder from the response body.
     */
    @PostMapping("getElectronicInvoice")
    InvoiceInfoBO getElectronicInvoice(@RequestBody InvoiceInfoBO req);
}
