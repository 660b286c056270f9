// Plain stand-in bean for ChinaBankRealPayAbilityService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityRspBo;
import org.springframework.stereotype.Service;

@Service
public class ChinaBankRealPayAbilityServiceStub implements ChinaBankRealPayAbilityService {

    @Override
    public ChinaBankRealPayAbilityRspBo realPay(ChinaBankRealPayAbilityReqBo reqBO) {
        ChinaBankRealPayAbilityRspBo rsp = new ChinaBankRealPayAbilityRspBo();
        rsp.setRespCode("0000");
        return rsp;
    }
}
