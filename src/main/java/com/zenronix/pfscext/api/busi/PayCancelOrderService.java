package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayCancelOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.PayCancelOrderRspBO;

/**
 * 功能描述: 订单作废接口
 */
public interface PayCancelOrderService {

    /**
     * 功能描述: 订单处理方式：作废
     * @param: [payCancelOrderReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayCancelOrderRspBO
     */
    PayCancelOrderRspBO updateOrderPayCancel(PayCancelOrderReqBO payCancelOrderReqBO);
}
