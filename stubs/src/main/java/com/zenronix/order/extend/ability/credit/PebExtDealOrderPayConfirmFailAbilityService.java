// Stand-in for PebExtDealOrderPayConfirmFailAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.credit;

import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityRspBO;

public interface PebExtDealOrderPayConfirmFailAbilityService {

    PebExtDealOrderPayConfirmFailAbilityRspBO dealOrderPayConfirmFail(PebExtDealOrderPayConfirmFailAbilityReqBO reqBO);
}
