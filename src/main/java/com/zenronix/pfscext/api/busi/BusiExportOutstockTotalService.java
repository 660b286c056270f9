package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockTotalRspBO;

/**
 * @description 导出出池单汇总信息
 **/
public interface BusiExportOutstockTotalService {
    /**
     * 导出出池单汇总信息
     * @param busiExportOutstockTotalReqBO
     * @return
     */
    BusiExportOutstockTotalRspBO exportOutstockTotal(BusiExportOutstockTotalReqBO busiExportOutstockTotalReqBO);
}
