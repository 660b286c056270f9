// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code. Both account lists answer the accounts
// asked for by id (inAccountIds), each once; a null id names no account. qryEnterpriseAccountAll
// adds, for the org asked for by orgIdWeb, its one account, numbered by the org's id. Each account
// is answered as UmcMemberCentreValues.enterpriseAccount gives it, with the fields the callers read:
// its id, its name "account-<id>" (as the account detail names it) and its org (the org of its own
// id). No account lies under a delivery centre in that scheme, so qryEnterpriseAccountListNoPage
// asked by deliveryCenterId alone answers none (the member centre itself is not rebuilt).
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcEnterpriseAccountAbilityBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountListNoPageAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;

@Service
public class UmcQryEnterpriseAccountListAbilityServiceStub implements UmcQryEnterpriseAccountListAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountAbilityBO> qryEnterpriseAccountAll(UmcQryEnterpriseAccountListAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountAbilityBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(accounts(reqBO.getInAccountIds()));
        if (reqBO.getOrgIdWeb() != null) {
            rspBO.getRows().add(account(reqBO.getOrgIdWeb()));
        }
        return rspBO;
    }

    @Override
    public UmcQryEnterpriseAccountListNoPageAbilityRspBO qryEnterpriseAccountListNoPage(UmcQryEnterpriseAccountListNoPageAbilityReqBO reqBO) {
        UmcQryEnterpriseAccountListNoPageAbilityRspBO rspBO = new UmcQryEnterpriseAccountListNoPageAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(accounts(reqBO.getInAccountIds()));
        return rspBO;
    }

    /** The accounts of the ids asked, each once; a null id names no account. */
    private static List<UmcEnterpriseAccountAbilityBO> accounts(List<Long> accountIds) {
        if (accountIds == null) {
            return new ArrayList<>();
        }
        return accountIds.stream().filter(Objects::nonNull).distinct()
                .map(UmcQryEnterpriseAccountListAbilityServiceStub::account).collect(Collectors.toCollection(ArrayList::new));
    }

    private static UmcEnterpriseAccountAbilityBO account(Long accountId) {
        UmcEnterpriseAccountBO scheme = UmcMemberCentreValues.enterpriseAccount(accountId);
        UmcEnterpriseAccountAbilityBO account = new UmcEnterpriseAccountAbilityBO();
        account.setAccountId(scheme.getAccountId());
        account.setAccountName(scheme.getAccountName());
        account.setOrgId(scheme.getOrgId());
        return account;
    }
}
