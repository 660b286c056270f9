package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayRspBO;

/**
 * 订单付款
 * service
 */
public interface BusiOrderPayService {
    /**
     * 订单付款
     * @param busiOrderPayService
     * @return
     */
     BusiOrderPayRspBO makingOrderPay(BusiOrderPayReqBO busiOrderPayService);
}
