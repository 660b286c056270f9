// Plain stand-in bean for PebExtSalesSingleDetailsListQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtSalesSingleDetailsListQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtSalesSingleDetailsListQueryRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebExtSalesSingleDetailsListQueryAbilityServiceStub implements PebExtSalesSingleDetailsListQueryAbilityService {

    @Override
    public PebExtSalesSingleDetailsListQueryRspBO getPebExtSalesSingleDetailsListQuery(PebExtSalesSingleDetailsListQueryReqBO reqBO) {
        PebExtSalesSingleDetailsListQueryRspBO rsp = new PebExtSalesSingleDetailsListQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        return rsp;
    }
}
