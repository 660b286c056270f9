// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and, for each account asked for by id, its
// main invoice title, numbered by the account's id (the member centre itself is not rebuilt, so the
// title carries its ids only).
package com.zenronix.umcext.ability.invoice;

import com.zenronix.umcext.ability.invoice.bo.UmcAccountInvoiceAbilityBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceListAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceListAbilityRspBO;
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
                invoice.setMainFlag(1);
                rspBO.getRows().add(invoice);
            }
        }
        return rspBO;
    }
}
