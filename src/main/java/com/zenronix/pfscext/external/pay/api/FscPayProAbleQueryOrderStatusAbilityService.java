/*
 * Payment-status lookup contract for orders. Callers pick queryStatus for the payment center's raw
 * answer, or queryStatusDealCode when they want the normalised response code described below. Both
 * methods take and return the payment library's own request and response objects.
 */
package com.zenronix.pfscext.external.pay.api;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;

public interface FscPayProAbleQueryOrderStatusAbilityService {

    /**
     * 查询订单支付状态
     *
     * @param bo bo
     * @return PayProAbleQueryOrderStatusAbilityRspBo
     */
    PayProAbleQueryOrderStatusAbilityRspBo queryStatus(PayProAbleQueryOrderStatusAbilityReqBo bo);


    /**
     * 查询订单支付状态，除214008、777777外的响应码统一置为0000
     *
     * @param bo bo
     * @return PayProAbleQueryOrderStatusAbilityRspBo
     */
    PayProAbleQueryOrderStatusAbilityRspBo queryStatusDealCode(PayProAbleQueryOrderStatusAbilityReqBo bo);


}
