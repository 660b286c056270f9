// Plain stand-in bean for PebExtOrderOverdueRecordQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryRspBO;
import org.springframework.stereotype.Service;

@Service
public class PebExtOrderOverdueRecordQueryAbilityServiceStub implements PebExtOrderOverdueRecordQueryAbilityService {

    @Override
    public PebExtOrderOverdueRecordQueryRspBO queryOrderOverdueRecordList(PebExtOrderOverdueRecordQueryReqBO reqBO) {
        PebExtOrderOverdueRecordQueryRspBO rsp = new PebExtOrderOverdueRecordQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setRecordsTotal(0);
        return rsp;
    }
}
