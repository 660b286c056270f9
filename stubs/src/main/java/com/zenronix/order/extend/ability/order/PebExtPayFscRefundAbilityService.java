// Stand-in for PebExtPayFscRefundAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.bo.order.PebExtPayRefundReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayRefundRspBO;

public interface PebExtPayFscRefundAbilityService {

    PebExtPayRefundRspBO dealPayResult(PebExtPayRefundReqBO reqBO);
}
