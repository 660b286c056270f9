// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

public interface UmcPurSupInfoListQryAbilityService {

    UmcPurSupInfoListQryAbilityRspBO qryPurSupInfoList(UmcPurSupInfoListQryAbilityReqBO reqBO);
}
