// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the account asked for by id, named as
// UmcMemberCentreValues says ("account-<id>", as the account list and the invoice headers name it);
// the member centre itself is not rebuilt, so the account is no shadow account.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcQryEnterpriseAccountDetailAbilityServiceStub implements UmcQryEnterpriseAccountDetailAbilityService {

    @Override
    public UmcQryEnterpriseAccountDetailAbilityRspBO qryEnterpriseAccountDetail(UmcQryEnterpriseAccountDetailAbilityReqBO reqBO) {
        UmcQryEnterpriseAccountDetailAbilityRspBO rspBO = new UmcQryEnterpriseAccountDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        UmcEnterpriseAccountBO account = new UmcEnterpriseAccountBO();
        account.setAccountId(reqBO.getAccountId());
        account.setAccountName(UmcMemberCentreValues.accountName(reqBO.getAccountId()));
        account.setIsShadowAccount(0);
        rspBO.setUmcEnterpriseAccountBO(account);
        return rspBO;
    }
}
