/*
 * Declares a Feign client with one call. It POSTs a BusiInvoiceIssueReqBO as JSON to
 * cnnc-fsc-ext-service and decodes the reply into BusiInvoiceIssueRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (开票AISINO(电子发票开票))
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiInvoiceIssueService")
public interface BusiInvoiceIssueService {

    // BusiPayOrderIssueService and IssueInvoiceService use the same segment and types. The base
    // path alone decides which server handler receives the call.
    @PostMapping("invoiceIssue")
    BusiInvoiceIssueRspBO invoiceIssue(@RequestBody BusiInvoiceIssueReqBO reqVO);
}
