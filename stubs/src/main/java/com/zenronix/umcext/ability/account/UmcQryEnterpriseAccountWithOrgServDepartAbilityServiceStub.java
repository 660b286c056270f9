// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and one row for each account asked for,
// with the name of its service department: each account is served by the service department of
// its own id, named "serviceDepart<id>" as UmcQrySysOrgServDepartAbilityServiceStub names it (the
// member centre itself is not rebuilt).
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountWithOrgServDepartAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountWithOrgServDepartAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryEnterpriseAccountWithOrgServDepartAbilityServiceStub implements UmcQryEnterpriseAccountWithOrgServDepartAbilityService {

    @Override
    public UmcQryEnterpriseAccountWithOrgServDepartAbilityRspBO qryEnterpriseAccountWithOrgServDepart(UmcQryEnterpriseAccountWithOrgServDepartAbilityReqBO reqBO) {
        UmcQryEnterpriseAccountWithOrgServDepartAbilityRspBO rspBO = new UmcQryEnterpriseAccountWithOrgServDepartAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getAccountIds() != null) {
            for (Long accountId : reqBO.getAccountIds()) {
                UmcEnterpriseAccountBO account = new UmcEnterpriseAccountBO();
                account.setAccountId(accountId);
                account.setServiceDepartName("serviceDepart" + accountId);
                rspBO.getRows().add(account);
            }
        }
        return rspBO;
    }
}
