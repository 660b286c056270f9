// Plain stand-in bean for ActQueryActivityDetailAbilityService of the activity centre API, which no registry serves:
// the program never hands the activity centre an activity, so it answers the activity asked for by activeId, ended
// (status 5, one of the ended statuses 5 and 6 that AutoNotificationServiceImpl asks the centre for). What only the
// activity centre knows of an activity is built from its id N alone, here for all three activity stand-ins
// (activity(N)): code "N", name "activityN", creator (createLoginId, a member id) N and its name "userN" as the
// invoicing contact (activeField5), invoice header id (activeField4) N and mail address id (activeField6) N, and the
// header's account name "account-N": as the member centre's stand-ins answer them, member N is user N named "userN",
// header N is the main one of account N of org N, named "account-N", and org N's one mail address is numbered N.
// A request without an activity answers no activity.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.active.app.common.bo.ActivityDetailInfoBO;
import org.springframework.stereotype.Service;

@Service
public class ActQueryActivityDetailAbilityServiceStub implements ActQueryActivityDetailAbilityService {

    /** the activity numbered id, as the activity centre answers it everywhere */
    static ActivitiesBO activity(Long id) {
        String n = String.valueOf(id);
        ActivitiesBO activity = new ActivitiesBO();
        activity.setActiveId(id);
        activity.setActiveCode(n);
        activity.setActiveName("activity" + n);
        activity.setActiveStatus(5);
        activity.setAccountName("account-" + n);
        activity.setCreateLoginId(n);
        activity.setActiveField4(n);
        activity.setActiveField5("user" + n);
        activity.setActiveField6(n);
        return activity;
    }

    @Override
    public ActQueryActivityDetailAbilityRspBO queryActiveDetailNew(ActQueryActivityDetailAbilityReqBO reqBO) {
        ActQueryActivityDetailAbilityRspBO rsp = new ActQueryActivityDetailAbilityRspBO();
        rsp.setRespCode("0000");
        if (reqBO.getActiveId() != null) {
            ActivityDetailInfoBO detail = new ActivityDetailInfoBO();
            detail.setActivityBo(activity(reqBO.getActiveId()));
            rsp.setActivityDetailInfoBO(detail);
        }
        return rsp;
    }
}
