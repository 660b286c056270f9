/*
 * Declares one export call taking a sent-invoice filter and returning the receipt export response.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportInvoiceSentCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;

public interface FscExportInvoiceSentCombService {
    FscExportReceiptInfoCombRspBO exportData(FscExportInvoiceSentCombReqBO reqBO);
}
