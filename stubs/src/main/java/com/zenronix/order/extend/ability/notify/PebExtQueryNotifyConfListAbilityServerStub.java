// Plain stand-in bean for PebExtQueryNotifyConfListAbilityServer of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.notify;

import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebExtQueryNotifyConfListAbilityServerStub implements PebExtQueryNotifyConfListAbilityServer {

    @Override
    public PebExtQueryNotifyConfListRspBO queryNotifyConfList(PebExtQueryNotifyConfListReqBO reqBO) {
        PebExtQueryNotifyConfListRspBO rsp = new PebExtQueryNotifyConfListRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        return rsp;
    }
}
