/*
 * Contract for placing an order with the payment center. The request and response types are the
 * payment library's own, so callers work with them directly.
 */
package com.zenronix.pfscext.external.pay.api;

import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;

public interface FscPayProOrderAbilityService {

    /**
     * 支付中心下单
     *
     * @param bo bo
     * @return PayProOrderAbilityServiceRspBo
     */
    PayProOrderAbilityServiceRspBo dealOrder(PayProOrderAbilityServiceReqBo bo);
}
