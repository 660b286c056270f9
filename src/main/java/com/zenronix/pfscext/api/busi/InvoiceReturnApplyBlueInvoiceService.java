/*
 * Declares one process method taking an InvoiceReturnApplyBlueInvoiceReqBO and returning an
 * InvoiceReturnApplyBlueInvoiceRspBO.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyBlueInvoiceRspBO;

public interface InvoiceReturnApplyBlueInvoiceService {

	InvoiceReturnApplyBlueInvoiceRspBO process(InvoiceReturnApplyBlueInvoiceReqBO req);

}
