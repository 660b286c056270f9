// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the invoice mail addresses of the org
// asked for by orgIdWeb, paged or not: the member centre itself is not rebuilt, so each org has one
// address, numbered by the org's id and built from it as UmcMemberCentreValues says (an activity that
// names its org's address names the org's id). A request without an org answers no address.
package com.zenronix.umcext.ability.address;

import com.zenronix.umcext.ability.address.bo.UmcQryInvoiceAddressListAbilityReqBO;
import com.zenronix.umcext.ability.address.bo.UmcQryInvoiceAddressListAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryInvoiceAddressListAbilityServiceStub implements UmcQryInvoiceAddressListAbilityService {

    @Override
    public UmcQryInvoiceAddressListAbilityRspBO qryInvoiceAddressList(UmcQryInvoiceAddressListAbilityReqBO reqBO) {
        UmcQryInvoiceAddressListAbilityRspBO rspBO = new UmcQryInvoiceAddressListAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getOrgIdWeb() != null) {
            rspBO.getRows().add(UmcMemberCentreValues.invoiceAddress(reqBO.getOrgIdWeb()));
        }
        return rspBO;
    }

    @Override
    public UmcQryInvoiceAddressListAbilityRspBO qryInvoiceAddressListPage(UmcQryInvoiceAddressListAbilityReqBO reqBO) {
        return qryInvoiceAddressList(reqBO);
    }
}
