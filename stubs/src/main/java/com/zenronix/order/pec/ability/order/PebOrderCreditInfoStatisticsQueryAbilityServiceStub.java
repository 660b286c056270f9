// Plain stand-in bean for PebOrderCreditInfoStatisticsQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and, for each asked user, statistics of no orders (it holds no orders).
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryReqBO;
import com.zenronix.order.pec.ability.bo.PebOrderCreditInfoStatisticsQueryRspBO;
import com.zenronix.order.pec.ability.bo.UocCreditInfoBO;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebOrderCreditInfoStatisticsQueryAbilityServiceStub implements PebOrderCreditInfoStatisticsQueryAbilityService {

    @Override
    public PebOrderCreditInfoStatisticsQueryRspBO creditInfoStatisticsQuery(PebOrderCreditInfoStatisticsQueryReqBO reqBO) {
        PebOrderCreditInfoStatisticsQueryRspBO rsp = new PebOrderCreditInfoStatisticsQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setCreditInfoBOList(new ArrayList<>());
        if (reqBO.getUserIdList() != null) {
            for (Long userId : reqBO.getUserIdList()) {
                UocCreditInfoBO info = new UocCreditInfoBO();
                info.setPurNo(userId);
                info.setOrderCount(0);
                info.setOverdueCount(0);
                info.setSalefeeTotal(BigDecimal.ZERO);
                info.setOverdueSaleFeeTotal(BigDecimal.ZERO);
                rsp.getCreditInfoBOList().add(info);
            }
        }
        return rsp;
    }
}
