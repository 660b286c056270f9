// Plain stand-in bean for ActQryActivitiesByConditionAbilityService of the activity centre API, which no registry
// serves: answers the activities that match the conditions asked, each as
// ActQueryActivityDetailAbilityServiceStub.activity builds it: the activity asked for by activeId, and the activities
// created by the member asked for by createLoginId; an activity numbered N is created by member N, so member N has
// the one activity N (a createLoginId that is no member id has none). Both given, both hold. Every row is answered
// (the callers ask with pageNo -1).
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActivitiesByConditionAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class ActQryActivitiesByConditionAbilityServiceStub implements ActQryActivitiesByConditionAbilityService {

    @Override
    public ActQryActivitiesByConditionAbilityRspBO qryActivitiesByCondition(ActQryActivitiesByConditionAbilityReqBO reqBO) {
        ActQryActivitiesByConditionAbilityRspBO rsp = new ActQryActivitiesByConditionAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        Long id = reqBO.getActiveId();
        if (id == null && reqBO.getCreateLoginId() != null) {
            try {
                id = Long.valueOf(reqBO.getCreateLoginId());
            } catch (NumberFormatException noMemberId) {
                // no member created an activity under this login
            }
        }
        if (id != null) {
            ActivitiesBO activity = ActQueryActivityDetailAbilityServiceStub.activity(id);
            if (reqBO.getCreateLoginId() == null || reqBO.getCreateLoginId().equals(activity.getCreateLoginId())) {
                rsp.getRows().add(activity);
            }
        }
        rsp.setRecordsTotal(rsp.getRows().size());
        return rsp;
    }
}
