// Stand-in for PayProAbleQueryOrderStatusAbilityService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;

public interface PayProAbleQueryOrderStatusAbilityService {

    PayProAbleQueryOrderStatusAbilityRspBo queryStatus(PayProAbleQueryOrderStatusAbilityReqBo reqBO);
}
