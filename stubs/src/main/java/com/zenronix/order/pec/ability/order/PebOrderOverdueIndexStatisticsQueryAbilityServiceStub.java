// Plain stand-in bean for PebOrderOverdueIndexStatisticsQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebOrderOverdueIndexStatisticsQueryAbilityServiceStub implements PebOrderOverdueIndexStatisticsQueryAbilityService {

    @Override
    public PebOrderOverdueIndexStatisticsQueryAbilityRspBO orderOverdueIndexStatisticsQuery(PebOrderOverdueIndexStatisticsQueryAbilityReqBO reqBO) {
        PebOrderOverdueIndexStatisticsQueryAbilityRspBO rsp = new PebOrderOverdueIndexStatisticsQueryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setOverdueIndexStatisticsBOList(new ArrayList<>());
        return rsp;
    }
}
