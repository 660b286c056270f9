package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayOrderStartPayReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOrderStartPayRspBO;

/**
 * 功能描述: 修改订单支付状态接口
 */
public interface PayOrderStartPayService {

    /**
     * 功能描述: 修改订单支付状态
     * @param: [payOrderStartPayReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayOrderStartPayRspBO
     */
     PayOrderStartPayRspBO modifyPayInfoStart(PayOrderStartPayReqBO payOrderStartPayReqBO);

}
