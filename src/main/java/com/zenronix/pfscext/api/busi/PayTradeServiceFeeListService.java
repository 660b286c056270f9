package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeListRspBO;

/**
 * 功能描述: 交易服务费列表接口
 */
public interface PayTradeServiceFeeListService {

    /**
     * 功能描述: 交易服务费列表
     */
    PayTradeServiceFeeListRspBO tradeServiceFeeList(PayTradeServiceFeeListReqBO payTradeServiceFeeListReqBO);
}
