package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptDetailInfoRsqBO;

/**
 * @Description 回执明细导出_流程业务Service
 */
public interface BusiExportReceiptDetailInfoService {
    /**
     * 回执明细导出_流程业务Service
     */
    BusiExportReceiptDetailInfoRsqBO exportReceiptDetailInfo(BusiExportListReceiptInfoReqBO busiExportReceiptInfoReqBO);
}
