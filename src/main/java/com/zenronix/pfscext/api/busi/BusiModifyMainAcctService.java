package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiModifyMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiModifyMainAcctRspBO;

/**
 * 账户中心交易类-修改二级主账号
 * service
 */
public interface BusiModifyMainAcctService {
    /**
     * 修改二级主账号
     * @param busiModifyMainAcctReqBO
     * @return
     */
     BusiModifyMainAcctRspBO modifyMainAcct(BusiModifyMainAcctReqBO busiModifyMainAcctReqBO);
}
