package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListRspBO;

/**
 * 功能描述: 通过订单ID查询支付状态
 */
public interface PayGetStatusByOrderIdService {

    /**
     * 功能描述: 通过订单id查询支付状态
     * @param: [payGetStatusByOrderIdListReqBO]
     * @return: com.zenronix.pfscext.api.busi.bo.PayGetStatusByOrderIdListRspBO
     */
    PayGetStatusByOrderIdListRspBO getStatusByOrderId(PayGetStatusByOrderIdListReqBO payGetStatusByOrderIdListReqBO);
}
