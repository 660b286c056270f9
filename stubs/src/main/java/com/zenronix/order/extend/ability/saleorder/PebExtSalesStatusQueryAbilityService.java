// Stand-in for PebExtSalesStatusQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtSalesStatusQueryRspBO;
import com.zenronix.order.pec.bo.sale.UocSalesStateQueryReqBO;

public interface PebExtSalesStatusQueryAbilityService {

    PebExtSalesStatusQueryRspBO getSalesStatusQuery(UocSalesStateQueryReqBO reqBO);
}
