// Stand-in for PebExtMainOrderDetailQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryRspBO;

public interface PebExtMainOrderDetailQueryAbilityService {

    PebExtMainOrderDetailQueryRspBO getPebExtMainOrderDetailQuery(PebExtMainOrderDetailQueryReqBO reqBO);
}
