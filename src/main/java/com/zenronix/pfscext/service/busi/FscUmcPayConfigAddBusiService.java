/*
 * Declares one pay-config add operation typed with the ability-layer request and response objects
 * rather than business-layer ones.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityRspBO;

public interface FscUmcPayConfigAddBusiService {
    FscUmcPayConfigAddAbilityRspBO dealAddPayConfig(FscUmcPayConfigAddAbilityReqBO fscUmcPayConfigAddAbilityReqBO);
}
