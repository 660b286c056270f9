// Stand-in for the member centre's (umc) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umc.ability.user;

import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityRspBO;

public interface UmcQryMemByManagementAbilityService {

    UmcQryMemByManagementAbilityRspBO qryMem(UmcQryMemByManagementAbilityReqBO reqBO);
}
