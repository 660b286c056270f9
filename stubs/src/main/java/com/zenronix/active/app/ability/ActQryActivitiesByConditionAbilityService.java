// Stand-in for ActQryActivitiesByConditionAbilityService of the activity centre API (interface), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;

public interface ActQryActivitiesByConditionAbilityService {

    ActQryActivitiesByConditionAbilityRspBO qryActivitiesByCondition(ActQryActivitiesByConditionAbilityReqBO reqBO);
}
