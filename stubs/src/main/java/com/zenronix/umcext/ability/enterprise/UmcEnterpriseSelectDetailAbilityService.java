// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.enterprise;

import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseQryDetailAbilityRspBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseSelectDetailAbilityReqBO;

public interface UmcEnterpriseSelectDetailAbilityService {

    UmcEnterpriseQryDetailAbilityRspBO selectEnterpriseDetail(UmcEnterpriseSelectDetailAbilityReqBO reqBO);
}
