/*
 * Defines one call that processes a PlatfUse offline refund request and returns the shared base
 * response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseOfflineRefundReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public interface BusiPlatfUseOfflineRefundService {

    /**
     * 线下退款
     * @param reqBO 入参
     * @return 出参
     */
    PfscExtRspBaseBO processPlatfUseOfflineRefund(BusiPlatfUseOfflineRefundReqBO reqBO);
}
