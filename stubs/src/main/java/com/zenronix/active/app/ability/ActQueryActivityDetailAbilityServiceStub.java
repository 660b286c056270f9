// Plain stand-in bean for ActQueryActivityDetailAbilityService of the activity centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQueryActivityDetailAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class ActQueryActivityDetailAbilityServiceStub implements ActQueryActivityDetailAbilityService {

    @Override
    public ActQueryActivityDetailAbilityRspBO queryActiveDetailNew(ActQueryActivityDetailAbilityReqBO reqBO) {
        ActQueryActivityDetailAbilityRspBO rsp = new ActQueryActivityDetailAbilityRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
