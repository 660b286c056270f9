package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayUnionSettleReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 结算结果通知
 *
 */
public interface PayUnionSettleService {

    /**
     * 结算结果通知
     *
     * @return 返回类型
     */
    PfscExtRspBaseBO process(PayUnionSettleReqBO reqBO);
}
