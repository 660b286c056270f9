/*
 * Declares a single operation, applyInvoice, that takes a BusiCancelInvoiceReqBO and returns a
 * BusiCancelInvoiceRspBO.
 */
package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceRspBO;

/**
 * 作废发票
 */
public interface CancelInvoiceIntfService {

    public BusiCancelInvoiceRspBO applyInvoice(BusiCancelInvoiceReqBO reqBO);
}
