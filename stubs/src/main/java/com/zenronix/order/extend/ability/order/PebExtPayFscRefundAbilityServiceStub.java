// Plain stand-in bean for PebExtPayFscRefundAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.bo.order.PebExtPayRefundReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayRefundRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtPayFscRefundAbilityServiceStub implements PebExtPayFscRefundAbilityService {

    @Override
    public PebExtPayRefundRspBO dealPayResult(PebExtPayRefundReqBO reqBO) {
        PebExtPayRefundRspBO rsp = new PebExtPayRefundRspBO();
        rsp.setResultCode("SUCCESS");
        return rsp;
    }
}
