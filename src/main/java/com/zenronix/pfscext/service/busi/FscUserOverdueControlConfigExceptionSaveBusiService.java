/*
 * Declares two operations on user overdue-control configuration. The exception save uses the
 * ability-layer modify request and response types, the same pair the modify service uses. The
 * import operation has its own business-layer request and response objects.
 */
package com.zenronix.pfscext.service.busi;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;
import com.zenronix.pfscext.service.busi.bo.FscUserOverdueControlConfigImportBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUserOverdueControlConfigImportBusiRspBO;

public interface FscUserOverdueControlConfigExceptionSaveBusiService {

    FscUserOverdueControlConfigModifyAbilityRspBO dealUserOverdueControlConfigExceptionSave(FscUserOverdueControlConfigModifyAbilityReqBO fscUserOverdueControlConfigModifyAbilityReqBO);
    
    FscUserOverdueControlConfigImportBusiRspBO dealUserOverdueConfigImport(FscUserOverdueControlConfigImportBusiReqBO fscUserOverdueControlConfigImportBusiReqBO);
}
