/*
 * Feign client for batch handling of exception bills that need user confirmation: one call exports
 * them and the other imports them, and each call has its own request and response types.
 */
package com.zenronix.pfscext.api.deal;

import com.zenronix.pfscext.api.deal.bo.ExportExceptionBillReqBO;
import com.zenronix.pfscext.api.deal.bo.ExportExceptionBillRspBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionBillReqBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionBillRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 导出异常账单用户确认
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BatchExceptionBillService")
public interface BatchExceptionBillService {

    /**
     * Exports the exception bills chosen by the request so a user can confirm them.
     */
    @PostMapping("exportExceptionBill")
    ExportExceptionBillRspBO exportExceptionBill(@RequestBody ExportExceptionBillReqBO reqBO);

    /**
     * Imports the confirmed exception bills, the counterpart of the export call above.
     */
    @PostMapping("importExceptionBill")
    ImportExceptionBillRspBO importExceptionBill(@RequestBody ImportExceptionBillReqBO reqBO);

}
