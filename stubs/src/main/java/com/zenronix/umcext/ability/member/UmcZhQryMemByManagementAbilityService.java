// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.member;

import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityRspBO;

public interface UmcZhQryMemByManagementAbilityService {

    UmcZhQryMemByManagementAbilityRspBO qryMem(UmcZhQryMemByManagementAbilityReqBO reqBO);
}
