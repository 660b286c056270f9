// Plain stand-in bean for PayProRealPayAbilityService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceRspBo;
import org.springframework.stereotype.Service;

@Service
public class PayProRealPayAbilityServiceStub implements PayProRealPayAbilityService {

    @Override
    public PayProRealPayAbilityServiceRspBo dealRealPay(PayProRealPayAbilityServiceReqBo reqBO) {
        PayProRealPayAbilityServiceRspBo rsp = new PayProRealPayAbilityServiceRspBo();
        rsp.setRealPayStatus("SUBMITTED");
        return rsp;
    }
}
