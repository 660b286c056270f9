package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAccountBalanceCheckingReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 账户余额核对服务
 */
public interface BusiAccountBalanceCheckingService {

    /**
     * 账户余额核对
     */
    PfscExtRspBaseBO process(BusiAccountBalanceCheckingReqBO reqBO);
}
