/*
 * Declares a Feign client for the same remote service, with one operation that posts an
 * InvoiceInfoBO as JSON and receives the base response object.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The request path below embeds the same group and version strings as this annotation.
 */
@TempServiceInfo(version = "1.0.0", group="FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.UpdatePayInvoiceService")
public interface UpdatePayInvoiceService {
    @PostMapping("updateInvoiceInfo")
    PfscExtRspBaseBO updateInvoiceInfo(@RequestBody InvoiceInfoBO invoiceInfoBO);

}
