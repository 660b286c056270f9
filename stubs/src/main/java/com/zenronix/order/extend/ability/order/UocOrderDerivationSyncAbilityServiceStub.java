// Plain stand-in bean for UocOrderDerivationSyncAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.order;

import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityReqBO;
import com.zenronix.order.extend.ability.order.bo.UocOrderDerivationSyncSendMQAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UocOrderDerivationSyncAbilityServiceStub implements UocOrderDerivationSyncAbilityService {

    @Override
    public UocOrderDerivationSyncSendMQAbilityRspBO dealOrderDerivationSendMQ(UocOrderDerivationSyncSendMQAbilityReqBO reqBO) {
        UocOrderDerivationSyncSendMQAbilityRspBO rsp = new UocOrderDerivationSyncSendMQAbilityRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
