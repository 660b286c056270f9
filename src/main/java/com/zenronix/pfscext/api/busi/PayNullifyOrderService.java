package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayNullifyOrderReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 功能描述: 订单处理方式为：作废接口
 */
public interface PayNullifyOrderService {

    /**
     * 订单处理方式为：作废
     */
    PfscExtRspBaseBO updateNullifyOrder(PayNullifyOrderReqBO payNullifyOrderReqBO);

}
