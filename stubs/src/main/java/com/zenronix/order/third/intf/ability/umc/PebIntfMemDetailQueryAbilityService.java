// Stand-in for PebIntfMemDetailQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.third.intf.ability.umc;

import com.zenronix.order.third.intf.bo.umc.MemDetailQueryReqBO;
import com.zenronix.order.third.intf.bo.umc.MemDetailQueryRspBO;

public interface PebIntfMemDetailQueryAbilityService {

    MemDetailQueryRspBO memDetailQuery(MemDetailQueryReqBO reqBO);
}
