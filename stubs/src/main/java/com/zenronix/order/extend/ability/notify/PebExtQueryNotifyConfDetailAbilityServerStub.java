// Plain stand-in bean for PebExtQueryNotifyConfDetailAbilityServer of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.notify;

import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfDetailReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfDetailRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtQueryNotifyConfDetailAbilityServerStub implements PebExtQueryNotifyConfDetailAbilityServer {

    @Override
    public PebExtQueryNotifyConfDetailRspBO queryNotifyConfDetail(PebExtQueryNotifyConfDetailReqBO reqBO) {
        PebExtQueryNotifyConfDetailRspBO rsp = new PebExtQueryNotifyConfDetailRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
