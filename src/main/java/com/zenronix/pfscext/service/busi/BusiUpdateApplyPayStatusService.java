package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.service.busi.bo.BusiUpdateApplyPayStatusReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiUpdateApplyPayStatusRspBO;

/**
 * 结算申请单支付状态更新服务
 *
 */
public interface BusiUpdateApplyPayStatusService {

    /**
     * 结算申请单支付状态更新
     *
     * @param reqBO
     * @return
     */
    BusiUpdateApplyPayStatusRspBO updateApplyPayStatus(BusiUpdateApplyPayStatusReqBO reqBO);
}
