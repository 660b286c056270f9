/*
 * Feign client for checking orders against invoices on cnnc-fsc-ext-service through a single HTTP
 * POST endpoint.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.OrderInvocieCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.OrderInvocieCheckingRspBO;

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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiOrderInvoiceCheckingService")
public interface BusiOrderInvoiceCheckingService {
    // Resolves to
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiOrderInvoiceCheckingService/checking;
    // the request and response types keep the Invocie spelling, which must be used exactly as
    // written when importing them.
    @PostMapping("checking")
    OrderInvocieCheckingRspBO checking(@RequestBody OrderInvocieCheckingReqBO reqBO);
}
