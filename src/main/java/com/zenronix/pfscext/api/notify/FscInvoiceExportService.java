/*
 * Declares an OpenFeign client on cnnc-fsc-ext-service with a single operation. That operation
 * posts an invoice-export query as the request body and returns the decoded FscInvoiceExportRspBO.
 * Its path is the group and version prefix, then the interface's full name, then
 * queryInvoiceExport. The remote side must expose exactly that path.
 */
package com.zenronix.pfscext.api.notify;

import com.zenronix.pfscext.api.notify.bo.FscInvoiceExportReqBO;
import com.zenronix.pfscext.api.notify.bo.FscInvoiceExportRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 发票导出查询服务
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "FSC_GROUP_DEV",
        invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.FscInvoiceExportService")
public interface FscInvoiceExportService {

    @PostMapping(value = "queryInvoiceExport")
    FscInvoiceExportRspBO queryInvoiceExport(@RequestBody FscInvoiceExportReqBO fscInvoiceExportReqBO);
}
