/*
 * Declares one cancelInvoices call that maps a BusiCancelInvoiceReqBO to a BusiCancelInvoiceRspBO,
 * with no HSF annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelInvoiceRspBO;

public interface BusiCancelInvoiceService {

    BusiCancelInvoiceRspBO cancelInvoices(BusiCancelInvoiceReqBO busiCancelInvoiceReqBO);
}
