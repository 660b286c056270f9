// Stand-in for the member centre's (umc) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umc.ability.user;

import com.zenronix.umc.ability.bo.UmcMemSubMemQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemSubMemQueryAbilityRspBO;

public interface UmcQrySubMemAbilityService {

    UmcMemSubMemQueryAbilityRspBO qrySubMem(UmcMemSubMemQueryAbilityReqBO reqBO);
}
