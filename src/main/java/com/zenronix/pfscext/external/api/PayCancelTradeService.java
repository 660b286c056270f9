package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.PayCancelTradeReqBO;
import com.zenronix.pfscext.external.api.bo.PayCancelTradeRspBO;

/**
 * 取消交易接口
 */
public interface PayCancelTradeService {
    
    /**
     * 取消交易
     * @param payCancelTradeReqBO
     * @return
     */
    PayCancelTradeRspBO payCancelTrade(PayCancelTradeReqBO payCancelTradeReqBO);
}
