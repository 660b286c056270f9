// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryMemEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryMemEnterpriseAccountListAbilityRspBO;

public interface UmcQryMemEnterpriseAccountListAbilityService {

    UmcQryMemEnterpriseAccountListAbilityRspBO qryMemEnterpriseAccountList(UmcQryMemEnterpriseAccountListAbilityReqBO reqBO);
}
