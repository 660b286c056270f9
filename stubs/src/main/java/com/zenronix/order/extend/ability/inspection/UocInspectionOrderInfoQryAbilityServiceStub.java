// Plain stand-in bean for UocInspectionOrderInfoQryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.inspection;

import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityReqBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UocInspectionOrderInfoQryAbilityServiceStub implements UocInspectionOrderInfoQryAbilityService {

    @Override
    public UocInspectionOrderInfoQryAbilityRspBO listInspectionOrderInfo(UocInspectionOrderInfoQryAbilityReqBO reqBO) {
        UocInspectionOrderInfoQryAbilityRspBO rsp = new UocInspectionOrderInfoQryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setInspectionOrderInfoList(new ArrayList<>());
        return rsp;
    }
}
