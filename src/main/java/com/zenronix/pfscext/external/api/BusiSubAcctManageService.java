package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiSubAcctManageReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctManageRspBO;

/**
 * 中标服务接口
 * 
 */
public interface BusiSubAcctManageService {
    
    /**
     * 中标
     * @param busiSubAcctManageReqBO
     * @return
     */
    BusiSubAcctManageRspBO subAcctManage(BusiSubAcctManageReqBO busiSubAcctManageReqBO);
    
}
