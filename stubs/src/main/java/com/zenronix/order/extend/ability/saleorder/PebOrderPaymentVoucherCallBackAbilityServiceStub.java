// Plain stand-in bean for PebOrderPaymentVoucherCallBackAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherCallBackReqBO;
import com.zenronix.order.extend.bo.saleorder.PebOrderPaymentVocherCallBackRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebOrderPaymentVoucherCallBackAbilityServiceStub implements PebOrderPaymentVoucherCallBackAbilityService {

    @Override
    public PebOrderPaymentVocherCallBackRspBO dealPaymentVoucherCallBack(PebOrderPaymentVocherCallBackReqBO reqBO) {
        PebOrderPaymentVocherCallBackRspBO rsp = new PebOrderPaymentVocherCallBackRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
