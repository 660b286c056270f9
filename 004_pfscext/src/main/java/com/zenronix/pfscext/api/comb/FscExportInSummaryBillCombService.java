/*
 * Declares one export call taking a paged summary-bill filter and returning the receipt export
 * response.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportInSummaryBillCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombRspBO;

public interface FscExportInSummaryBillCombService {
    FscExportReceiptInfoCombRspBO exportData(FscExportInSummaryBillCombReqBO reqBO);
}
