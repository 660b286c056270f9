// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.org;

import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

public interface UmcZhEnterpriseOrgQueryAbilityService {

    UmcZhEnterpriseOrgDetailAbilityRspBO queryEnterpriseOrgByDetail(UmcZhEnterpriseOrgQueryAbilityReqBO reqBO);
}
