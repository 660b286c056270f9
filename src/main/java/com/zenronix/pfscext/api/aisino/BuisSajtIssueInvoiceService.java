/*
 * Declares a Feign client with a single POST to cnnc-fsc-ext-service. It sends a
 * BuisSajtIssueInvoiceReqBO as JSON and decodes the reply into BuisSajtIssueInvoiceRspBO.
 */
package com.zenronix.pfscext.api.aisino;

import com.zenronix.pfscext.api.aisino.bo.BuisSajtIssueInvoiceReqBO;
import com.zenronix.pfscext.api.aisino.bo.BuisSajtIssueInvoiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: (结算单推送AISINO(电子发票开票))
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BuisSajtIssueInvoiceService")
public interface BuisSajtIssueInvoiceService {

    // Under Feign's default error decoder, a non-2xx reply raises FeignException instead of
    // returning a response object.
    @PostMapping("buisSajtIssueInvoice")
    BuisSajtIssueInvoiceRspBO buisSajtIssueInvoice(@RequestBody BuisSajtIssueInvoiceReqBO reqVO);
}
