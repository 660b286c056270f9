// Plain stand-in bean for PebIntfMemDetailQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.third.intf.ability.umc;

import com.zenronix.order.third.intf.bo.umc.MemDetailQueryReqBO;
import com.zenronix.order.third.intf.bo.umc.MemDetailQueryRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebIntfMemDetailQueryAbilityServiceStub implements PebIntfMemDetailQueryAbilityService {

    @Override
    public MemDetailQueryRspBO memDetailQuery(MemDetailQueryReqBO reqBO) {
        MemDetailQueryRspBO rsp = new MemDetailQueryRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
