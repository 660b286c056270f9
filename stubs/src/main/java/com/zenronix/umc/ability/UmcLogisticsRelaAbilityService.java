// Stand-in for the member centre's (umc) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilitReqBO;
import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilityRspBO;

public interface UmcLogisticsRelaAbilityService {

    UmcLogisticsRelaAbilityRspBO operLogisticsRela(UmcLogisticsRelaAbilitReqBO reqBO);
}
