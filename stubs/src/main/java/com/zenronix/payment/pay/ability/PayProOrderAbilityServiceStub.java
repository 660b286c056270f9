// Plain stand-in bean for PayProOrderAbilityService of the payment centre API, which no registry serves: takes each
// pay order (success code) and answers its order number, amount and business data back; no payment is made.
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
        rsp.setOrderId(reqBO.getOutOrderId());
        rsp.setPayFee(reqBO.getTotalFee());
        rsp.setBusiRspData(reqBO.getBusiReqData());
        return rsp;
    }
}
