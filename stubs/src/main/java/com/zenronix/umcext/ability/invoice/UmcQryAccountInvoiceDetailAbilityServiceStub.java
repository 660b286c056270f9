// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.invoice;

import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceDetailAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceDetailAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQryAccountInvoiceDetailAbilityServiceStub implements UmcQryAccountInvoiceDetailAbilityService {

    @Override
    public UmcQryAccountInvoiceDetailAbilityRspBO qryAccountInvoiceDetail(UmcQryAccountInvoiceDetailAbilityReqBO reqBO) {
        UmcQryAccountInvoiceDetailAbilityRspBO rspBO = new UmcQryAccountInvoiceDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
