// Plain stand-in bean for PebExtFscPayResultAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtFscPayResultAbilityServiceStub implements PebExtFscPayResultAbilityService {

    @Override
    public PebExtPayResultRspBO dealPayResult(PebExtPayResultReqBO reqBO) {
        PebExtPayResultRspBO rsp = new PebExtPayResultRspBO();
        rsp.setResultCode("SUCCESS");
        return rsp;
    }
}
