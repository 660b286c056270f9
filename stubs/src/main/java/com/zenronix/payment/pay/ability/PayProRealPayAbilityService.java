// Stand-in for PayProRealPayAbilityService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceRspBo;

public interface PayProRealPayAbilityService {

    PayProRealPayAbilityServiceRspBo dealRealPay(PayProRealPayAbilityServiceReqBo reqBO);
}
