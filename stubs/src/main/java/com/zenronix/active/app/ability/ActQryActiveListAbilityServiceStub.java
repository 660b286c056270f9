// Plain stand-in bean for ActQryActiveListAbilityService of the activity centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class ActQryActiveListAbilityServiceStub implements ActQryActiveListAbilityService {

    @Override
    public ActQryActiveListAbilityRspBO qryActiveList(ActQryActiveListAbilityReqBO reqBO) {
        ActQryActiveListAbilityRspBO rsp = new ActQryActiveListAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        return rsp;
    }
}
