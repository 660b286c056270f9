// Plain stand-in bean for PayProRefundAbilityService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import org.springframework.stereotype.Service;

@Service
public class PayProRefundAbilityServiceStub implements PayProRefundAbilityService {

    @Override
    public PayProRefundAbilityRspBo dealRefund(PayProRefundAbilityReqBo reqBO) {
        PayProRefundAbilityRspBo rsp = new PayProRefundAbilityRspBo();
        rsp.setRespCode("0000");
        return rsp;
    }
}
