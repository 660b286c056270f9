// Plain stand-in bean for UocPenaltyQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.inspection;

import com.zenronix.order.pec.ability.bo.UocPenaltyQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.UocPenaltyQueryAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UocPenaltyQueryAbilityServiceStub implements UocPenaltyQueryAbilityService {

    @Override
    public UocPenaltyQueryAbilityRspBO queryPenalty(UocPenaltyQueryAbilityReqBO reqBO) {
        UocPenaltyQueryAbilityRspBO rsp = new UocPenaltyQueryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setUocPenaltyQueryRspBOList(new ArrayList<>());
        return rsp;
    }
}
