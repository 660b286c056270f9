// Stand-in for PayProRefundAbilityService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;

public interface PayProRefundAbilityService {

    PayProRefundAbilityRspBo dealRefund(PayProRefundAbilityReqBo reqBO);
}
