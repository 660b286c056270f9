package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoRspBO;

/**
 * @Description 回执导出_流程业务Service
 */
public interface BusiExportReceiptInfoService {
    /**
     * 回执信息_流程业务Service
     */
    BusiExportReceiptInfoRspBO exportReceiptInfo(BusiExportReceiptInfoReqBO busiExportReceiptInfoReqBO);
}
