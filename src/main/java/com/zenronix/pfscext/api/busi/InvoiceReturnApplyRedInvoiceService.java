/*
 * Declares the return request for red-letter invoices, the counterpart of the blue-invoice
 * service, as one process call.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceRspBO;

/**
 * 红字发票退单申请接口
 */
public interface InvoiceReturnApplyRedInvoiceService {

    InvoiceReturnApplyRedInvoiceRspBO process(InvoiceReturnApplyRedInvoiceReqBO invoiceReturnApplyRedInvoiceReqBO);
}
