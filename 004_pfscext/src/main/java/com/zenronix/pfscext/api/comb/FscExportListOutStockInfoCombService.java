/*
 * Declares one export call on the out-stock request/response pair, the same signature as three
 * sibling interfaces.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;

public interface FscExportListOutStockInfoCombService {
    FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo);
}
