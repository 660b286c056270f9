/*
 * Declares one export call on the receipt request/response pair, the same signature as the
 * receipt-info interface.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;

public interface FscExportReceiptDetailInfoCombService {
    FscExportReceiptInfoCombRspBO exportData(FscExportReceiptInfoCombReqBO reqBO);
}
