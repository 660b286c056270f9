package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayLoadTradeServiceFeeInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PayLoadTradeServiceFeeInfoRspBO;

/**
 * 功能描述: 传入付款单ID查询信息
 */
public interface PayLoadTradeServiceFeeInfoService {

    /**
     * 功能描述: 传入付款单ID查询信息
     * @param: [payLoadTradeServiceFeeInfoReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayLoadTradeServiceFeeInfoRspBO
     */
    PayLoadTradeServiceFeeInfoRspBO loadTradeServiceFeeInfo(PayLoadTradeServiceFeeInfoReqBO payLoadTradeServiceFeeInfoReqBO);
}
