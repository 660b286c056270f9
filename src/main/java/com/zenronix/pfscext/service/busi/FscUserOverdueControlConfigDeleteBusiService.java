/*
 * Declares one delete operation for user overdue-control configuration, typed with the
 * ability-layer delete request and response objects rather than business-layer ones.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityRspBO;

public interface FscUserOverdueControlConfigDeleteBusiService {

    FscUserOverdueControlConfigDeleteAbilityRspBO dealUserOverdueConfigDelete(FscUserOverdueControlConfigDeleteAbilityReqBO fscUserOverdueControlConfigDeleteAbilityReqBO);
}
