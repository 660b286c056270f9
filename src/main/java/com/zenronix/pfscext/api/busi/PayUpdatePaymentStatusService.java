package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.PayQryPaymentStatusReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 通知支付状态
 * <br>
 */
public interface PayUpdatePaymentStatusService {

    /**
     * 通知支付状态
     *
     * @return 返回类型
     */
    PfscExtRspBaseBO updatePaymentStatus(PayQryPaymentStatusReqBO reqBO);

}
