/*
 * Declares voiding of an invoice return application, reporting the outcome through the shared base
 * response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnInvalidInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 作废发票退单申请接口
 */
public interface InvoiceReturnInvalidInvoiceService {

    PfscExtRspBaseBO process(InvoiceReturnInvalidInvoiceReqBO invoiceReturnInvalidInvoiceReqBO);

}
