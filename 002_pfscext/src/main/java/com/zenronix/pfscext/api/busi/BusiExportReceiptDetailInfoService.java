package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptDetailInfoRsqBO;

/**
 * @description 入池详情导出
 **/
public interface BusiExportReceiptDetailInfoService {
    /**
     * 入池详情导出
     * @param busiExportListReceiptInfoReqBO
     * @return
     */
    BusiExportReceiptDetailInfoRsqBO exportReceiptDetailInfo(BusiExportListReceiptInfoReqBO busiExportListReceiptInfoReqBO);
}
