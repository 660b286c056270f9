/*
 * Declares one operation that takes a batch of settlement numbers with a sign mode and returns a
 * verification response.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombRspBO;

public interface FscBatchInvoiceVerifyCombService {
    FscBatchInvoiceVerifyCombRspBO invoiceVerify(FscBatchInvoiceVerifyCombReqBO fscBatchInvoiceVerifyCombReqBO);
}
