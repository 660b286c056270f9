// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and, for each account asked for, the
// company above it: an account belongs to the org of its own id (an org's one account is numbered
// by the org, as UmcQryEnterpriseAccountListAbilityServiceStub answers) and an org is its own
// company (as UmcMemDetailQueryAbilityServiceStub answers), so the company is the account's id
// (the member centre itself is not rebuilt).
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryUpOrgComByAccountAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryUpOrgComByAccountAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryUpOrgComByAccountAbilityServiceStub implements UmcQryUpOrgComByAccountAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspListBO<UmcQryUpOrgComByAccountAbilityRspBO> qryUpOrgComByAccount(UmcQryUpOrgComByAccountAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcQryUpOrgComByAccountAbilityRspBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getAccountIds() != null) {
            for (Long accountId : reqBO.getAccountIds()) {
                if (accountId == null) {
                    continue;
                }
                UmcQryUpOrgComByAccountAbilityRspBO company = new UmcQryUpOrgComByAccountAbilityRspBO();
                company.setOrgId(accountId);
                rspBO.getRows().add(company);
            }
        }
        return rspBO;
    }
}
