package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayOfflinePaidReqBO;
import com.zenronix.pfscext.api.busi.bo.PayOfflinePaidRspBO;

/**
 * 功能描述: 修改线下支付状态接口
 */
public interface PayOfflinePaidService {

    /**
     * 功能描述: 修改状态为：已支付
     */
    PayOfflinePaidRspBO modifyOfflinePaid(PayOfflinePaidReqBO payOfflinePaidReqBO);

}
