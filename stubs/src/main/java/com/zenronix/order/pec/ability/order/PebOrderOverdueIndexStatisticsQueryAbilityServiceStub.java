// Plain stand-in bean for PebOrderOverdueIndexStatisticsQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and, for each asked org, a zero overdue index (it holds no orders).
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderOverdueIndexStatisticsQueryAbilityRspBO;
import com.zenronix.order.pec.ability.bo.UocOverdueIndexStatisticsBO;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebOrderOverdueIndexStatisticsQueryAbilityServiceStub implements PebOrderOverdueIndexStatisticsQueryAbilityService {

    @Override
    public PebOrderOverdueIndexStatisticsQueryAbilityRspBO orderOverdueIndexStatisticsQuery(PebOrderOverdueIndexStatisticsQueryAbilityReqBO reqBO) {
        PebOrderOverdueIndexStatisticsQueryAbilityRspBO rsp = new PebOrderOverdueIndexStatisticsQueryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setOverdueIndexStatisticsBOList(new ArrayList<>());
        if (reqBO.getPurOrgIdList() != null) {
            for (String purOrgId : reqBO.getPurOrgIdList()) {
                UocOverdueIndexStatisticsBO statistics = new UocOverdueIndexStatisticsBO();
                statistics.setRegulatoryIndexes(BigDecimal.ZERO);
                rsp.getOverdueIndexStatisticsBOList().add(statistics);
            }
        }
        return rsp;
    }
}
