// Stand-in for PebExtGrantCreditUsedQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryRspBO;

public interface PebExtGrantCreditUsedQueryAbilityService {

    PebExtGrantCreditUsedQueryRspBO getPebExtGrantCreditUsedList(PebExtGrantCreditUsedQueryReqBO reqBO);
}
