// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.invoice;

import com.zenronix.umcext.ability.invoice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityServiceStub implements UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService {

    @Override
    public UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO qryMainAccountInvocieAndInvoiceAddressByOrgId(UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO reqBO) {
        UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO rspBO = new UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
