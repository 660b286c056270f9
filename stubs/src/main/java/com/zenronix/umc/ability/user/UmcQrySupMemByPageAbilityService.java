// Stand-in for the member centre's (umc) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umc.ability.user;

import com.zenronix.umc.ability.bo.UmcQrySupMemAbilityPageReqBO;
import com.zenronix.umc.common.UmcSupMemberInfoBO;

public interface UmcQrySupMemByPageAbilityService {

    com.zenronix.umc.base.bo.UmcRspPageBO<UmcSupMemberInfoBO> qrySupplierMem(UmcQrySupMemAbilityPageReqBO reqBO);
}
