// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the account asked for by id, as
// UmcMemberCentreValues.enterpriseAccount builds it for every account query: named "account-<id>" (as
// the account list and the invoice headers name it), with its id as account code (which the bill
// numbers carry), belonging to the org of its own id ("enterprise-<id>", which the project info
// copies as orgId and purchaseOrgName), no shadow account and with no parent account.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcQryEnterpriseAccountDetailAbilityServiceStub implements UmcQryEnterpriseAccountDetailAbilityService {

    @Override
    public UmcQryEnterpriseAccountDetailAbilityRspBO qryEnterpriseAccountDetail(UmcQryEnterpriseAccountDetailAbilityReqBO reqBO) {
        UmcQryEnterpriseAccountDetailAbilityRspBO rspBO = new UmcQryEnterpriseAccountDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setUmcEnterpriseAccountBO(UmcMemberCentreValues.enterpriseAccount(reqBO.getAccountId()));
        return rspBO;
    }
}
