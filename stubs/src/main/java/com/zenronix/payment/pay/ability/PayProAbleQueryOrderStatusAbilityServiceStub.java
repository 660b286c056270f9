// Plain stand-in bean for PayProAbleQueryOrderStatusAbilityService of the payment centre API, which no registry serves:
// no payment is ever made here, so each order asked for is answered as found and unpaid (payStatus NOTPAY).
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
        rsp.setOutOrderId(reqBO.getOriOrderId());
        rsp.setPayStatus("NOTPAY");
        rsp.setPayStatusMsg("未支付");
        return rsp;
    }
}
