package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmRspBO;

/**
 * @description 收款确认导出
 **/
public interface BusiExportRecAmtConfirmService {

    /**
     * 收款确认导出
     * @param busiExportRecAmtConfirmReqBO
     * @return
     */
    BusiExportRecAmtConfirmRspBO exportRecAmtConfirm(BusiExportRecAmtConfirmReqBO busiExportRecAmtConfirmReqBO);
}
