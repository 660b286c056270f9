// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.doubleLink;

import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityReqBO;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityRspBO;

public interface UmcEnterpriseSelectDoubleLinkAbilityService {

    UmcEnterpriseSelectDoubleLinkAbilityRspBO selectDoubleLink(UmcEnterpriseSelectDoubleLinkAbilityReqBO reqBO);
}
