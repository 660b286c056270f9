// Plain stand-in bean for PebExtMainOrderDetailQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtMainOrderDetailQueryRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtMainOrderDetailQueryAbilityServiceStub implements PebExtMainOrderDetailQueryAbilityService {

    @Override
    public PebExtMainOrderDetailQueryRspBO getPebExtMainOrderDetailQuery(PebExtMainOrderDetailQueryReqBO reqBO) {
        PebExtMainOrderDetailQueryRspBO rsp = new PebExtMainOrderDetailQueryRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
