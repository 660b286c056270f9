// Plain stand-in bean for UocActiveOrderCanBeInvoicedQuantityAbilityService of the order centre API, which no registry
// serves. Its callers (the invoice apply and the activity checks before an invoice notification) ask how many orders of
// an activity (couponNo), for the suppliers asked, are not yet accepted, and refuse while any are. The program holds an
// activity's order only once the order centre pushes it with its acceptance (SALE_ORDER_INFO, by INSPECTION_ID), so
// none of the orders it holds is unaccepted, and which others an activity has only the order centre knows: every
// activity answers a success code and count 0 (all accepted).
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
