// Stand-in for PebExtQryIsAfsByOrderIdAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdRspBO;

public interface PebExtQryIsAfsByOrderIdAbilityService {

    PebExtQryIsAfsByOrderIdRspBO isAfs(PebExtQryIsAfsByOrderIdReqBO reqBO);
}
