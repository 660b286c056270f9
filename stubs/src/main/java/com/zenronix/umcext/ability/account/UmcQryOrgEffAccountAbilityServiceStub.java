// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the effective account of the org asked
// for by orgIdWeb: the member centre itself is not rebuilt, so each org holds one account, numbered by
// the org's id. A request without an org answers no account.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryOrgEffAccountAbilityReqBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryOrgEffAccountAbilityServiceStub implements UmcQryOrgEffAccountAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> qryOrgEffAccount(UmcQryOrgEffAccountAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getOrgIdWeb() != null) {
            UmcEnterpriseAccountBO account = new UmcEnterpriseAccountBO();
            account.setAccountId(reqBO.getOrgIdWeb());
            account.setIsShadowAccount(0);
            rspBO.getRows().add(account);
        }
        return rspBO;
    }
}
