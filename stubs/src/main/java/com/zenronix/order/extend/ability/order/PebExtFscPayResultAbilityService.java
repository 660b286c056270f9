// Stand-in for PebExtFscPayResultAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;

public interface PebExtFscPayResultAbilityService {

    PebExtPayResultRspBO dealPayResult(PebExtPayResultReqBO reqBO);
}
