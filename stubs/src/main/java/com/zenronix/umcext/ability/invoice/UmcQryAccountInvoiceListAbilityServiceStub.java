// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and, for each account asked for by id, its
// main invoice header, numbered by the account's id: the member centre itself is not rebuilt, so the
// header is built from the account's id as UmcMemberCentreValues says (an account is numbered by its
// org's id, so the title is that org's name, the taxpayer id its credit code, the bank and account
// number its bank's).
package com.zenronix.umcext.ability.invoice;

import com.zenronix.umcext.ability.invoice.bo.UmcAccountInvoiceAbilityBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceListAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceListAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryAccountInvoiceListAbilityServiceStub implements UmcQryAccountInvoiceListAbilityService {

    @Override
    public UmcQryAccountInvoiceListAbilityRspBO qryAccountInvoiceList(UmcQryAccountInvoiceListAbilityReqBO reqBO) {
        UmcQryAccountInvoiceListAbilityRspBO rspBO = new UmcQryAccountInvoiceListAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getAccountIds() != null) {
            for (Long accountId : reqBO.getAccountIds()) {
                UmcAccountInvoiceAbilityBO invoice = new UmcAccountInvoiceAbilityBO();
                invoice.setInvoiceId(accountId);
                invoice.setAccountId(accountId);
                invoice.setAccountName(UmcMemberCentreValues.accountName(accountId));
                invoice.setMainFlag(1);
                invoice.setInvoiceTitle(UmcMemberCentreValues.orgName(accountId));
                invoice.setTaxpayerId(UmcMemberCentreValues.creditNo(accountId));
                invoice.setAddress(UmcMemberCentreValues.address(accountId));
                invoice.setPhone(UmcMemberCentreValues.phone(accountId));
                invoice.setBank(UmcMemberCentreValues.bankName(accountId));
                invoice.setAccount(UmcMemberCentreValues.bankAccount(accountId));
                rspBO.getRows().add(invoice);
            }
        }
        return rspBO;
    }
}
