// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the invoice header asked for by id:
// the member centre itself is not rebuilt, so a header is its account's main one (numbered by the
// account's id, which is its org's id) and is built as UmcMemberCentreValues says, the same header
// that the account's invoice list answers. A request without an id answers no header.
package com.zenronix.umcext.ability.invoice;

import com.zenronix.umcext.ability.invoice.bo.UmcAccountInvoiceDetailAbilityBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceDetailAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcQryAccountInvoiceDetailAbilityServiceStub implements UmcQryAccountInvoiceDetailAbilityService {

    @Override
    public UmcQryAccountInvoiceDetailAbilityRspBO qryAccountInvoiceDetail(UmcQryAccountInvoiceDetailAbilityReqBO reqBO) {
        UmcQryAccountInvoiceDetailAbilityRspBO rspBO = new UmcQryAccountInvoiceDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        Long id = reqBO.getInvoiceId();
        if (id != null) {
            UmcAccountInvoiceDetailAbilityBO invoice = new UmcAccountInvoiceDetailAbilityBO();
            invoice.setInvoiceId(id);
            invoice.setAccountId(id);
            invoice.setAccountName(UmcMemberCentreValues.accountName(id));
            invoice.setOrgId(id);
            invoice.setInvoiceType(UmcMemberCentreValues.MAIN_INVOICE_TYPE);
            invoice.setInvoiceTitle(UmcMemberCentreValues.orgName(id));
            invoice.setTaxpayerId(UmcMemberCentreValues.creditNo(id));
            invoice.setAddress(UmcMemberCentreValues.address(id));
            invoice.setPhone(UmcMemberCentreValues.phone(id));
            invoice.setBank(UmcMemberCentreValues.bankName(id));
            invoice.setAccount(UmcMemberCentreValues.bankAccount(id));
            rspBO.setUmcAccountInvoiceBO(invoice);
        }
        return rspBO;
    }
}
