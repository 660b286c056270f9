// Stand-in for PebOrderOverdueIndexStatisticsQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityRspBO;

public interface PebOrderOverdueIndexStatisticsQueryAbilityService {

    PebOrderOverdueIndexStatisticsQueryAbilityRspBO orderOverdueIndexStatisticsQuery(PebOrderOverdueIndexStatisticsQueryAbilityReqBO reqBO);
}
