// Plain stand-in bean for ActQryActivitiesByConditionAbilityService of the activity centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class ActQryActivitiesByConditionAbilityServiceStub implements ActQryActivitiesByConditionAbilityService {

    @Override
    public ActQryActivitiesByConditionAbilityRspBO qryActivitiesByCondition(ActQryActivitiesByConditionAbilityReqBO reqBO) {
        ActQryActivitiesByConditionAbilityRspBO rsp = new ActQryActivitiesByConditionAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setRecordsTotal(0);
        rsp.setRows(new ArrayList<>());
        return rsp;
    }
}
