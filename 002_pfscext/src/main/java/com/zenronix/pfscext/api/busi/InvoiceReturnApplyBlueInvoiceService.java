/*
 * Declares the return request for blue-letter invoices as a single process call from request BO to
 * response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceRspBO;

/**
 * 蓝字发票退单申请接口
 */
public interface InvoiceReturnApplyBlueInvoiceService {

    InvoiceReturnApplyBlueInvoiceRspBO process(InvoiceReturnApplyBlueInvoiceReqBO invoiceReturnApplyBlueInvoiceReqBO);
}
