// Stand-in for PebErpFscOrderAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderRspBO;

public interface PebErpFscOrderAbilityService {

    PebErpFscOrderRspBO queryDetailList(PebErpFscOrderReqBO reqBO);
}
