package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctRspBO;

/**
 * 账户中心交易类- 加载二级主账号
 * service
 */
public interface BusiLoadMainAcctService {
    /**
     * 加载二级主账号
     * @param busiLoadMainAcctReqBO
     * @return
     */
     BusiLoadMainAcctRspBO loadMainAcct(BusiLoadMainAcctReqBO busiLoadMainAcctReqBO);
}
