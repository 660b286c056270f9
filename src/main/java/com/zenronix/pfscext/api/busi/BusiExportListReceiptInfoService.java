package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoRsqBO;

import java.util.List;

/**
 * @description 查询入池信息
 **/
public interface BusiExportListReceiptInfoService {
    /**
     * 查询入池信息
     * @param busiExportListReceiptInfoReqBO
     * @return List<BusiExportListReceiptInfoRsqBO>
     */
    List<BusiExportListReceiptInfoRsqBO> exportListReceiptInfo(BusiExportListReceiptInfoReqBO busiExportListReceiptInfoReqBO);
}
