// Plain stand-in bean for UocExtOrderDetailsQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.UocExtOrderDetailsQueryRspBO;
import org.springframework.stereotype.Service;

@Service
public class UocExtOrderDetailsQueryAbilityServiceStub implements UocExtOrderDetailsQueryAbilityService {

    @Override
    public UocExtOrderDetailsQueryRspBO orderDetailsQuery(UocExtOrderDetailsQueryReqBO reqBO) {
        UocExtOrderDetailsQueryRspBO rsp = new UocExtOrderDetailsQueryRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
