/*
 * Declares the pre-application step of an invoice return as one process call with its own request
 * and response BOs.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPreApplyRspBO;

/**
 * 发票退单预申请
 */
public interface InvoiceReturnPreApplyService {

    InvoiceReturnPreApplyRspBO process(InvoiceReturnPreApplyReqBO invoiceReturnPreApplyReqBO);
}
