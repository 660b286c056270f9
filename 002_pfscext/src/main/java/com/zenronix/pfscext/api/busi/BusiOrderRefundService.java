package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderRefundRspBO;

/**
 * 订单退款
 * service
 */
public interface BusiOrderRefundService {
    /**
     *  订单退款
     * @param busiOrderRefundReqBO
     * @return
     */
     BusiOrderRefundRspBO makingOrderRefund(BusiOrderRefundReqBO busiOrderRefundReqBO);
}
