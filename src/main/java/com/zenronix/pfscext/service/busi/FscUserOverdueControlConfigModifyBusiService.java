/*
 * Declares one modify operation for user overdue-control configuration, sharing its ability-layer
 * request and response types with the exception-save method.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;

public interface FscUserOverdueControlConfigModifyBusiService {

    FscUserOverdueControlConfigModifyAbilityRspBO modifyUserOverdueControlConfig(FscUserOverdueControlConfigModifyAbilityReqBO fscUserOverdueControlConfigModifyAbilityReqBO);
}
