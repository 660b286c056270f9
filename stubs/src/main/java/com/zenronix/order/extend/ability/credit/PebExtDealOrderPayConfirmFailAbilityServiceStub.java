// Plain stand-in bean for PebExtDealOrderPayConfirmFailAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.credit;

import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityReqBO;
import com.zenronix.order.extend.bo.credit.ability.PebExtDealOrderPayConfirmFailAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtDealOrderPayConfirmFailAbilityServiceStub implements PebExtDealOrderPayConfirmFailAbilityService {

    @Override
    public PebExtDealOrderPayConfirmFailAbilityRspBO dealOrderPayConfirmFail(PebExtDealOrderPayConfirmFailAbilityReqBO reqBO) {
        PebExtDealOrderPayConfirmFailAbilityRspBO rsp = new PebExtDealOrderPayConfirmFailAbilityRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
