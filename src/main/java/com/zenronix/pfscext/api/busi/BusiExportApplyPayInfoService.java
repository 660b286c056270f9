package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoRspBO;

/**
 * 支付申请单导出
 */
public interface BusiExportApplyPayInfoService {
    /**
     * 支付申请单导出
     */
    BusiExportApplyPayInfoRspBO queryForExport(BusiExportApplyPayInfoReqBO req);
}
