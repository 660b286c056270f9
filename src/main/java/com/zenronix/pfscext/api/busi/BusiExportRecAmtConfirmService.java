package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmRspBO;

/**
 * @Description 兑付明细导出接口
 */
public interface BusiExportRecAmtConfirmService {
    /**
     * 兑付明细导出
     */
    BusiExportRecAmtConfirmRspBO exportRecAmtConfirm (BusiExportRecAmtConfirmReqBO busiExportRecAmtConfirmReqBO);
}
