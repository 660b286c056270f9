/*
 * Declares a Spring Cloud OpenFeign client that queries the auto-invoice configuration from the
 * cnnc-fsc-ext-service service through one POST call.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.FscAutoInvoiceConfigQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscAutoInvoiceConfigQueryBusiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Version and group repeat the first two segments of the request path, so keep them in step.
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        value = "cnnc-fsc-ext-service"
)
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscAutoInvoiceConfigQueryBusiService")
public interface FscAutoInvoiceConfigQueryBusiService {
    /**
     * Posts reqBO as the request body to queryAutoInvoiceConfig under the class-level path.
     */
    @PostMapping("queryAutoInvoiceConfig")
    FscAutoInvoiceConfigQueryBusiRspBO queryAutoInvoiceConfig(@RequestBody FscAutoInvoiceConfigQueryBusiReqBO reqBO);
}
