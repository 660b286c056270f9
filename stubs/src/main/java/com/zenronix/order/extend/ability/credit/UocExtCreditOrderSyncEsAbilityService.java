// Stand-in for UocExtCreditOrderSyncEsAbilityService of the order centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.ability.credit;

import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityRspBO;

public interface UocExtCreditOrderSyncEsAbilityService {

    UocExtCreditOrderSyncEsAbilityRspBO dealCreditOrderSyncEs(UocExtCreditOrderSyncEsAbilityReqBO reqBO);
}
