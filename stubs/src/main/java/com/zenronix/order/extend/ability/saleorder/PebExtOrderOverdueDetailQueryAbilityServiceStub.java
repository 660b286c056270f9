// Plain stand-in bean for PebExtOrderOverdueDetailQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtOrderOverdueDetailQueryAbilityServiceStub implements PebExtOrderOverdueDetailQueryAbilityService {

    @Override
    public PebExtOrderOverdueDetailQueryRspBO queryOrderOverdueDetailList(PebExtOrderOverdueDetailQueryReqBO reqBO) {
        PebExtOrderOverdueDetailQueryRspBO rsp = new PebExtOrderOverdueDetailQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setRecordsTotal(0);
        return rsp;
    }
}
