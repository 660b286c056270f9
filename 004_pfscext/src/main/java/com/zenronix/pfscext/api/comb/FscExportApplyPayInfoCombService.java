/*
 * Declares one export call on the out-stock request/response pair, shared with three sibling
 * interfaces here.
 */
package com.zenronix.pfscext.api.comb;

import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;

public interface FscExportApplyPayInfoCombService {
    FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo);
}
