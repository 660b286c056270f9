// Plain stand-in bean for PebExtGrantCreditUsedQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtGrantCreditUsedQueryAbilityServiceStub implements PebExtGrantCreditUsedQueryAbilityService {

    @Override
    public PebExtGrantCreditUsedQueryRspBO getPebExtGrantCreditUsedList(PebExtGrantCreditUsedQueryReqBO reqBO) {
        PebExtGrantCreditUsedQueryRspBO rsp = new PebExtGrantCreditUsedQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setRecordsTotal(0);
        return rsp;
    }
}
