// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code; the account list holds the accounts
// asked for by id and, for the org asked for by orgIdWeb, its one account, numbered by the org's id,
// each named as UmcMemberCentreValues says ("account-<id>", as the account detail names it; the
// member centre itself is not rebuilt).
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryEnterpriseAccountListAbilityServiceStub implements UmcQryEnterpriseAccountListAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountAbilityBO> qryEnterpriseAccountAll(UmcQryEnterpriseAccountListAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountAbilityBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getInAccountIds() != null) {
            for (Long accountId : reqBO.getInAccountIds()) {
                UmcEnterpriseAccountAbilityBO account = new UmcEnterpriseAccountAbilityBO();
                account.setAccountId(accountId);
                account.setAccountName(UmcMemberCentreValues.accountName(accountId));
                rspBO.getRows().add(account);
            }
        }
        if (reqBO.getOrgIdWeb() != null) {
            UmcEnterpriseAccountAbilityBO account = new UmcEnterpriseAccountAbilityBO();
            account.setAccountId(reqBO.getOrgIdWeb());
            account.setAccountName(UmcMemberCentreValues.accountName(reqBO.getOrgIdWeb()));
            account.setOrgId(reqBO.getOrgIdWeb());
            rspBO.getRows().add(account);
        }
        return rspBO;
    }

    @Override
    public UmcQryEnterpriseAccountListNoPageAbilityRspBO qryEnterpriseAccountListNoPage(UmcQryEnterpriseAccountListNoPageAbilityReqBO reqBO) {
        UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBO = new UmcQryEnterpriseAccountListNoPageAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
