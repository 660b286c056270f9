// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and, for the org asked for, the main invoice
// header of its one account and its one invoice mail address: the member centre itself is not
// rebuilt, so both are built from the org's id as UmcMemberCentreValues says, the same header and
// address that the account's invoice list and the org's address list answer. A request without an
// org answers neither.
package com.zenronix.umcext.ability.invoice;

import com.zenronix.umcext.ability.invoice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO;
import com.zenronix.umcext.common.AccountInvoiceBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityServiceStub implements UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService {

    @Override
    public UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO qryMainAccountInvocieAndInvoiceAddressByOrgId(UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityReqBO reqBO) {
        UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO rspBO = new UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        Long orgId = reqBO.getOrgId();
        if (orgId != null) {
            AccountInvoiceBO invoice = new AccountInvoiceBO();
            invoice.setInvoiceType(UmcMemberCentreValues.MAIN_INVOICE_TYPE);
            invoice.setInvoiceTitle(UmcMemberCentreValues.orgName(orgId));
            invoice.setTaxpayerId(UmcMemberCentreValues.creditNo(orgId));
            invoice.setAddress(UmcMemberCentreValues.address(orgId));
            invoice.setPhone(UmcMemberCentreValues.phone(orgId));
            invoice.setBank(UmcMemberCentreValues.bankName(orgId));
            invoice.setAccount(UmcMemberCentreValues.bankAccount(orgId));
            rspBO.setAccountInvoiceBO(invoice);
            rspBO.setUmcInvoiceAddressBO(UmcMemberCentreValues.invoiceAddress(orgId));
        }
        return rspBO;
    }
}
