// Stand-in for ActQueryActivityDetailAbilityService of the activity centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;

public interface ActQueryActivityDetailAbilityService {

    ActQueryActivityDetailAbilityRspBO queryActiveDetailNew(ActQueryActivityDetailAbilityReqBO reqBO);
}
