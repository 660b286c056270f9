// Plain stand-in bean for PebErpDeliveryOrderAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpDeliveryOrderRspBO;
import java.util.List;
import org.springframework.stereotype.Service;

@Service
public class PebErpDeliveryOrderAbilityServiceStub implements PebErpDeliveryOrderAbilityService {

    @Override
    public PebErpDeliveryOrderRspBO pushPebErpDeliveryOrder(List<Long> reqBO) {
        PebErpDeliveryOrderRspBO rsp = new PebErpDeliveryOrderRspBO();
        rsp.setRespCode("0000");
        rsp.setReturnStatus(1);
        return rsp;
    }
}
