/*
 * Exposes the invoice-issue operation of IssueInvoiceService as a Spring REST controller, served
 * under a path built from the service's full interface name.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.zenronix.pfscext.api.aisino.IssueInvoiceService;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiInvoiceIssueRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类功能描述 : 发起开票接口
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.IssueInvoiceService")
public class IssueInvoiceServiceImpl implements IssueInvoiceService {
    private static final Logger log = LoggerFactory.getLogger(IssueInvoiceServiceImpl.class);

    /**
     * Bound to POST "invoiceIssue", with the request body deserialised into BusiInvoiceIssueReqBO.
     */
    @PostMapping("invoiceIssue")
    public BusiInvoiceIssueRspBO invoiceIssue(@RequestBody BusiInvoiceIssueReqBO invoiceIssueExtReqBO) {
        return null;
    }
}
