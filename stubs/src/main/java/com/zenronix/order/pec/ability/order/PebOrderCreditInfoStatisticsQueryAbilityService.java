// Stand-in for PebOrderCreditInfoStatisticsQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryRspBO;

public interface PebOrderCreditInfoStatisticsQueryAbilityService {

    PebOrderCreditInfoStatisticsQueryRspBO creditInfoStatisticsQuery(PebOrderCreditInfoStatisticsQueryReqBO reqBO);
}
