/*
 * Declares a third Feign client with the invoiceIssue signature of BusiInvoiceIssueService. Its
 * distinct base path sends the call to a separate endpoint on cnnc-fsc-ext-service.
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

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.IssueInvoiceService")
public interface IssueInvoiceService {

    // Identical method shape to the other two invoiceIssue clients; only the class-level prefix
    // selects the route.
    @PostMapping("invoiceIssue")
    BusiInvoiceIssueRspBO invoiceIssue(@RequestBody BusiInvoiceIssueReqBO reqVO);
}
