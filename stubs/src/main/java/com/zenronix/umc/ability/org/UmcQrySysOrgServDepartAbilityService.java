// Stand-in for the member centre's (umc) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umc.ability.org;

import com.zenronix.umc.ability.bo.UmcQrySysOrgServDepartAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQrySysOrgServDepartAbilityRspBO;

public interface UmcQrySysOrgServDepartAbilityService {

    com.zenronix.umc.base.bo.UmcRspListBO<UmcQrySysOrgServDepartAbilityRspBO> qrySysOrgServDepart(UmcQrySysOrgServDepartAbilityReqBO reqBO);
}
