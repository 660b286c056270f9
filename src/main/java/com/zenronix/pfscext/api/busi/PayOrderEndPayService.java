package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOrderEndPayRspBO;

/**
 * 功能描述: 修改状态为：支付结束
 */
public interface PayOrderEndPayService {

    /**
     * 功能描述: 修改状态为：支付结束
     * @param: [payOrderEndPayReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayOrderEndPayRspBO
     */
    PayOrderEndPayRspBO modifyPayInfoEnd(PayOrderEndPayReqBO payOrderEndPayReqBO);

}
