// Stand-in for ChinaBankRealPayAbilityService of the payment centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityRspBo;

public interface ChinaBankRealPayAbilityService {

    ChinaBankRealPayAbilityRspBo realPay(ChinaBankRealPayAbilityReqBo reqBO);
}
