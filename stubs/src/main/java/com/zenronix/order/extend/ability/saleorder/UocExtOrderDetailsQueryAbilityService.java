// Stand-in for UocExtOrderDetailsQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryRspBO;

public interface UocExtOrderDetailsQueryAbilityService {

    UocExtOrderDetailsQueryRspBO orderDetailsQuery(UocExtOrderDetailsQueryReqBO reqBO);
}
