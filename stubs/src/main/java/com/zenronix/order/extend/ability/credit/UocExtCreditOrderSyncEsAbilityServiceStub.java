// Plain stand-in bean for UocExtCreditOrderSyncEsAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.credit;

import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.UocExtCreditOrderSyncEsAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UocExtCreditOrderSyncEsAbilityServiceStub implements UocExtCreditOrderSyncEsAbilityService {

    @Override
    public UocExtCreditOrderSyncEsAbilityRspBO dealCreditOrderSyncEs(UocExtCreditOrderSyncEsAbilityReqBO reqBO) {
        UocExtCreditOrderSyncEsAbilityRspBO rsp = new UocExtCreditOrderSyncEsAbilityRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
