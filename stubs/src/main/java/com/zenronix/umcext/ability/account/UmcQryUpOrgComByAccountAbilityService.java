// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryUpOrgComByAccountAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryUpOrgComByAccountAbilityRspBO;

public interface UmcQryUpOrgComByAccountAbilityService {

    com.zenronix.umcext.bo.base.UmcRspListBO<UmcQryUpOrgComByAccountAbilityRspBO> qryUpOrgComByAccount(UmcQryUpOrgComByAccountAbilityReqBO reqBO);
}
