package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportEntryTotalInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportEntryTotalInfoRspBO;

/**
 * @description 导出入池汇总单信息
 **/
public interface BusiExportEntryTotalInfoService {
    /**
     * 导出入池汇总单信息
     * @param busiExportEntryTotalInfoReqBO
     * @return BusiExportEntryTotalInfoRspBO
     */
    BusiExportEntryTotalInfoRspBO exportEntryTotal(BusiExportEntryTotalInfoReqBO busiExportEntryTotalInfoReqBO);
}
