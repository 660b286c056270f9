// Stand-in for the member centre extension's (umcext) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcMemInfoQryListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcMemInfoQryListAbilityRspBO;

public interface UmcMemInfoQryListAbilityService {

    UmcMemInfoQryListAbilityRspBO getMemInfoBy(UmcMemInfoQryListAbilityReqBO reqBO);
}
