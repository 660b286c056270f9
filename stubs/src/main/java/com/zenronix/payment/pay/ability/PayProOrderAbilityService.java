// Stand-in for PayProOrderAbilityService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;

public interface PayProOrderAbilityService {

    PayProOrderAbilityServiceRspBo dealOrder(PayProOrderAbilityServiceReqBo reqBO);
}
