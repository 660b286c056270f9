// Plain stand-in bean for PebExtSalesStatusQueryAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtSalesStatusQueryRspBO;
import com.zenronix.order.pec.bo.sale.UocSalesStateQueryReqBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebExtSalesStatusQueryAbilityServiceStub implements PebExtSalesStatusQueryAbilityService {

    @Override
    public PebExtSalesStatusQueryRspBO getSalesStatusQuery(UocSalesStateQueryReqBO reqBO) {
        PebExtSalesStatusQueryRspBO rsp = new PebExtSalesStatusQueryRspBO();
        rsp.setRespCode("0000");
        rsp.setSaleStatusRspBOList(new ArrayList<>());
        return rsp;
    }
}
