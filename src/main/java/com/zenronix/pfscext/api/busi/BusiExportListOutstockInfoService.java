package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoRsqBO;

import java.util.List;

/**
 * @description 出池单查询
 **/
public interface BusiExportListOutstockInfoService {
    /**
     * 出池单查询
     *
     * @param busiExportListOutstockInfoReqBO
     * @return List<BusiExportListOutstockInfoRsqBO>
     */
    List<BusiExportListOutstockInfoRsqBO> exportListOutstockInfo(BusiExportListOutstockInfoReqBO busiExportListOutstockInfoReqBO);
}
