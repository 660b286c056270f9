/*
 * Declares one export call on the out-stock request/response pair; only the interface name sets it
 * apart from its siblings.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;

public interface FscExportOutStockDetailInfoCombService {
    FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo);
}
