/*
 * Single-method contract that processes an invoice in/out request object and returns its response
 * object.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutRspBO;

public interface BusiProcessInvoiceDataInOutService {
    BusiProcessInvoiceInOutRspBO processInvoiceInOut(BusiProcessInvoiceInOutReqBO bo);
}
