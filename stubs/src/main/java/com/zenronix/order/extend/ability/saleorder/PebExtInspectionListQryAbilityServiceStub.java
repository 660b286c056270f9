// Plain stand-in bean for PebExtInspectionListQryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtInspectionListQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtInspectionListQryAbilityRspBO;
import java.util.HashMap;
import org.springframework.stereotype.Service;

@Service
public class PebExtInspectionListQryAbilityServiceStub implements PebExtInspectionListQryAbilityService {

    @Override
    public PebExtInspectionListQryAbilityRspBO qryInspectionList(PebExtInspectionListQryAbilityReqBO reqBO) {
        PebExtInspectionListQryAbilityRspBO rsp = new PebExtInspectionListQryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setInspectionMap(new HashMap<>());
        return rsp;
    }
}
