// Plain stand-in bean for PebErpFscOrderAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebErpFscOrderAbilityServiceStub implements PebErpFscOrderAbilityService {

    @Override
    public PebErpFscOrderRspBO queryDetailList(PebErpFscOrderReqBO reqBO) {
        PebErpFscOrderRspBO rsp = new PebErpFscOrderRspBO();
        rsp.setRespCode("0000");
        rsp.setList(new ArrayList<>());
        return rsp;
    }
}
