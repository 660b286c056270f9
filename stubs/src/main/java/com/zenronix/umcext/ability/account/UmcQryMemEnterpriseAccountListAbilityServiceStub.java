// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the one account of the user asked
// for: a user's org is the user's id (as UmcMemDetailQueryAbilityServiceStub answers) and an org's
// one account is numbered by the org's id (as UmcQryEnterpriseAccountListAbilityServiceStub
// answers), so the account is numbered by the user's id (the member centre itself is not rebuilt).
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryMemEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryMemEnterpriseAccountListAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryMemEnterpriseAccountListAbilityServiceStub implements UmcQryMemEnterpriseAccountListAbilityService {

    @Override
    public UmcQryMemEnterpriseAccountListAbilityRspBO qryMemEnterpriseAccountList(UmcQryMemEnterpriseAccountListAbilityReqBO reqBO) {
        UmcQryMemEnterpriseAccountListAbilityRspBO rspBO = new UmcQryMemEnterpriseAccountListAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getUserIdWeb() != null) {
            UmcEnterpriseAccountBO account = new UmcEnterpriseAccountBO();
            account.setAccountId(reqBO.getUserIdWeb());
            rspBO.getRows().add(account);
        }
        return rspBO;
    }
}
