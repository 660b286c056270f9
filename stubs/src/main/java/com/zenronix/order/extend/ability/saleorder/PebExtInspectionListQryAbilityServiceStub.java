// Plain stand-in bean for PebExtInspectionListQryAbilityService of the order centre API, which no registry serves:
// answers each inspection asked for (inspectionIdList) with its voucher code; the order centre itself is not
// rebuilt, so an inspection's voucher code is its id as text (PebErpFscOrderAbilityServiceStub reads it back).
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
        if (reqBO.getInspectionIdList() != null) {
            for (Long inspectionId : reqBO.getInspectionIdList()) {
                if (inspectionId != null) {
                    rsp.getInspectionMap().put(inspectionId, String.valueOf(inspectionId));
                }
            }
        }
        return rsp;
    }
}
