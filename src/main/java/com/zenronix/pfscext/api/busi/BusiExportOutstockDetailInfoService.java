package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockDetailInfoRspBO;

/**
 * @description 导出出池单详情
 **/
public interface BusiExportOutstockDetailInfoService {

    /**
     * 导出出池单详情
     * @param busiExportListOutstockInfoReqBO
     * @return
     */
    BusiExportOutstockDetailInfoRspBO exportOutstockDetailInfo(BusiExportListOutstockInfoReqBO busiExportListOutstockInfoReqBO);
}
