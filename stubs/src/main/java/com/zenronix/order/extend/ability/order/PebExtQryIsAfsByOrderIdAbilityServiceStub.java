// Plain stand-in bean for PebExtQryIsAfsByOrderIdAbilityService of the order centre API, which no registry serves: answers each call with a success code and, for each asked order, no after-sale under way (it holds no after-sale orders).
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdRspBO;
import java.util.HashMap;
import org.springframework.stereotype.Service;

@Service
public class PebExtQryIsAfsByOrderIdAbilityServiceStub implements PebExtQryIsAfsByOrderIdAbilityService {

    @Override
    public PebExtQryIsAfsByOrderIdRspBO isAfs(PebExtQryIsAfsByOrderIdReqBO reqBO) {
        PebExtQryIsAfsByOrderIdRspBO rsp = new PebExtQryIsAfsByOrderIdRspBO();
        rsp.setRespCode("0000");
        rsp.setOrders(new HashMap<>());
        if (reqBO.getOrders() != null) {
            for (Long orderId : reqBO.getOrders()) {
                rsp.getOrders().put(orderId, Boolean.FALSE);
            }
        }
        return rsp;
    }
}
