/*
 * Feign client for batch handling of exception payments that need user confirmation: one call
 * exports them and the other imports them, and each call has its own request and response types.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.ExportExceptionPayReqBO;
import com.zenronix.pfscext.api.deal.bo.ExportExceptionPayRspBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionPayReqBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 导出异常支付用户确认
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BatchExceptionPayService")
public interface BatchExceptionPayService {

    /**
     * Exports the exception payments chosen by the request so a user can confirm them.
     */
    @PostMapping("exportExceptionPay")
    ExportExceptionPayRspBO exportExceptionPay(@RequestBody ExportExceptionPayReqBO reqBO);

    /**
     * Imports the confirmed exception payments, the counterpart of the export call above.
     */
    @PostMapping("importExceptionPay")
    ImportExceptionPayRspBO importExceptionPay(@RequestBody ImportExceptionPayReqBO reqBO);
}
