// Stand-in for ActQryActiveListAbilityService of the activity centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;

public interface ActQryActiveListAbilityService {

    ActQryActiveListAbilityRspBO qryActiveList(ActQryActiveListAbilityReqBO reqBO);
}
