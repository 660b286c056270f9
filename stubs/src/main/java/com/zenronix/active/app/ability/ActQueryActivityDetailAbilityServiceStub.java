// Plain stand-in bean for ActQueryActivityDetailAbilityService of the activity centre API, which no registry serves:
// the program never hands the activity centre an activity, so it answers the activity asked for by activeId,
// numbered by that id (its code the id) and ended (status 5, one of the ended statuses 5 and 6 that
// AutoNotificationServiceImpl asks the centre for). A request without an activity answers no activity.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.active.app.common.bo.ActivityDetailInfoBO;
import org.springframework.stereotype.Service;

@Service
public class ActQueryActivityDetailAbilityServiceStub implements ActQueryActivityDetailAbilityService {

    @Override
    public ActQueryActivityDetailAbilityRspBO queryActiveDetailNew(ActQueryActivityDetailAbilityReqBO reqBO) {
        ActQueryActivityDetailAbilityRspBO rsp = new ActQueryActivityDetailAbilityRspBO();
        rsp.setRespCode("0000");
        if (reqBO.getActiveId() != null) {
            ActivitiesBO activity = new ActivitiesBO();
            activity.setActiveId(reqBO.getActiveId());
            activity.setActiveCode(String.valueOf(reqBO.getActiveId()));
            activity.setActiveStatus(5);
            ActivityDetailInfoBO detail = new ActivityDetailInfoBO();
            detail.setActivityBo(activity);
            rsp.setActivityDetailInfoBO(detail);
        }
        return rsp;
    }
}
