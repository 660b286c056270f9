package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoRspBO;

/**
 * @description 导出入池汇总信息
 **/
public interface BusiExportReceiptInfoService {
    /**
     * 导出入池汇总信息
     * @param busiExportReceiptInfoReqBO
     * @return BusiExportReceiptInfoRspBO
     */
    BusiExportReceiptInfoRspBO exportReceiptInfo(BusiExportReceiptInfoReqBO busiExportReceiptInfoReqBO);
}
