/*
 * Declares the general invoice return application as a single process call from request BO to
 * response BO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRspBO;

/**
 * 发票退单申请接口
 */
public interface InvoiceReturnApplyService {

    InvoiceReturnApplyRspBO process(InvoiceReturnApplyReqBO invoiceReturnApplyReqBO);
}
