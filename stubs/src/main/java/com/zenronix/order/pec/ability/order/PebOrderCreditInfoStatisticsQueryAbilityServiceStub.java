// Plain stand-in bean for PebOrderCreditInfoStatisticsQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebOrderCreditInfoStatisticsQueryAbilityServiceStub implements PebOrderCreditInfoStatisticsQueryAbilityService {

    @Override
    public PebOrderCreditInfoStatisticsQueryRspBO creditInfoStatisticsQuery(PebOrderCreditInfoStatisticsQueryReqBO reqBO) {
        PebOrderCreditInfoStatisticsQueryRspBO rsp = new PebOrderCreditInfoStatisticsQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setCreditInfoBOList(new ArrayList<>());
        return rsp;
    }
}
