// Stand-in for UocPenaltyQueryAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.pec.ability.inspection;

import com.zenronix.order.pec.ability.bo.UocPenaltyQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.UocPenaltyQueryAbilityRspBO;

public interface UocPenaltyQueryAbilityService {

    UocPenaltyQueryAbilityRspBO queryPenalty(UocPenaltyQueryAbilityReqBO reqBO);
}
