package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoRspBO;

/**
 * @description 导出出池汇总单信息
 **/
public interface BusiExportOutstockInfoService {
    /**
     * 导出出池汇总单信息
     * @param busiExportOutstockInfoReqBO
     * @return BusiExportOutstockInfoRspBO
     */
    BusiExportOutstockInfoRspBO exportOutstockInfo(BusiExportOutstockInfoReqBO busiExportOutstockInfoReqBO);
}
