/*
 * Declares the order list-page query as a single method, with no TempServiceInfo annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOrderRspBO;

/**
 * 信单调用-查询订单服务接口
 *
 */
public interface BusiQueryOrderService {

    /**
     * A list-page query driven by one request BO.
     */
    BusiQueryOrderRspBO queryListPage(BusiQueryOrderReqBO reqBO);
}
