// Plain stand-in bean for PayProAbleQueryOrderStatusAbilityService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import org.springframework.stereotype.Service;

@Service
public class PayProAbleQueryOrderStatusAbilityServiceStub implements PayProAbleQueryOrderStatusAbilityService {

    @Override
    public PayProAbleQueryOrderStatusAbilityRspBo queryStatus(PayProAbleQueryOrderStatusAbilityReqBo reqBO) {
        PayProAbleQueryOrderStatusAbilityRspBo rsp = new PayProAbleQueryOrderStatusAbilityRspBo();
        rsp.setRespCode("0000");
        return rsp;
    }
}
