// Plain stand-in bean for UocInvoiceNoticeAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.order;

import com.zenronix.order.pec.bo.order.UocInvoiceNoticeReqBO;
import com.zenronix.order.pec.bo.order.UocInvoiceNoticeRspBO;
import org.springframework.stereotype.Service;

@Service
public class UocInvoiceNoticeAbilityServiceStub implements UocInvoiceNoticeAbilityService {

    @Override
    public UocInvoiceNoticeRspBO dealInvoiceNotice(UocInvoiceNoticeReqBO reqBO) {
        UocInvoiceNoticeRspBO rsp = new UocInvoiceNoticeRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
