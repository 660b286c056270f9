// Plain stand-in bean for PayProOrderAbilityService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import org.springframework.stereotype.Service;

@Service
public class PayProOrderAbilityServiceStub implements PayProOrderAbilityService {

    @Override
    public PayProOrderAbilityServiceRspBo dealOrder(PayProOrderAbilityServiceReqBo reqBO) {
        PayProOrderAbilityServiceRspBo rsp = new PayProOrderAbilityServiceRspBo();
        rsp.setRespCode("0000");
        return rsp;
    }
}
