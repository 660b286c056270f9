// Plain stand-in bean for PebExtUocOrderTypeQryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebExtUocOrderTypeQryAbilityServiceStub implements PebExtUocOrderTypeQryAbilityService {

    @Override
    public PebExtUocOrderTypeQryAbilityRspBO qryOrderTypeByOrderCode(PebExtUocOrderTypeQryAbilityReqBO reqBO) {
        PebExtUocOrderTypeQryAbilityRspBO rsp = new PebExtUocOrderTypeQryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setInfoList(new ArrayList<>());
        return rsp;
    }
}
