// Plain stand-in bean for UocActiveOrderCanBeInvoicedQuantityAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.other;

import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityReqBO;
import com.zenronix.order.pec.bo.other.UocActiveOrderCanBeInvoicedQuantityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UocActiveOrderCanBeInvoicedQuantityAbilityServiceStub implements UocActiveOrderCanBeInvoicedQuantityAbilityService {

    @Override
    public UocActiveOrderCanBeInvoicedQuantityRspBO qryActiveOrderCanBeInvoicedQuantity(UocActiveOrderCanBeInvoicedQuantityReqBO reqBO) {
        UocActiveOrderCanBeInvoicedQuantityRspBO rsp = new UocActiveOrderCanBeInvoicedQuantityRspBO();
        rsp.setRespCode("0000");
        rsp.setCount(0);
        return rsp;
    }
}
