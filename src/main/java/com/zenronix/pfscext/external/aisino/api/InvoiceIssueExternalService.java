/*
 * Issues an invoice from global info, header, line items and order info, returning a response code
 * and description.
 */
package com.zenronix.pfscext.external.aisino.api;

import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtRspBO;

/**
 * 发票开具服务
 */
public interface InvoiceIssueExternalService {

    InvoiceIssueExtRspBO invoiceIssue(InvoiceIssueExtReqBO invoiceIssueExtReqBO);
}
