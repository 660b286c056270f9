package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.BusiSubAcctTransReqBO;
import com.zenronix.pfscext.external.api.bo.BusiSubAcctTransRspBO;

/**
 * 子帐目转移调帐接口
 * 
 */
public interface BusiSubAcctTransService {
    
    /**
     * 子账目转移调账
     * @param busiSubAcctTransReqBO
     * @return
     */
    BusiSubAcctTransRspBO subAcctTransfer(BusiSubAcctTransReqBO busiSubAcctTransReqBO);
    
}
