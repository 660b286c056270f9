// Stand-in for PebErpDeliveryOrderAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpDeliveryOrderRspBO;
import java.util.List;

public interface PebErpDeliveryOrderAbilityService {

    PebErpDeliveryOrderRspBO pushPebErpDeliveryOrder(List<Long> reqBO);
}
