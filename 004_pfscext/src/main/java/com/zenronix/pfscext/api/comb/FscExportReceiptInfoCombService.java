/*
 * Declares one export call on the receipt request/response pair, matching the receipt-detail
 * interface signature.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;

public interface FscExportReceiptInfoCombService {
    FscExportReceiptInfoCombRspBO exportData(FscExportReceiptInfoCombReqBO reqBO);
}
