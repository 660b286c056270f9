// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the accounts asked for by id
// (inAccountIds, less those in notInAccounts), each as UmcMemberCentreValues.enterpriseAccount builds
// it (named, with its org's name, no parent account), one page of pageSize rows from pageNo when both
// are given, with the totals as the program's own paging counts them (recordsTotal the accounts that
// match, total the pages they fill, pageNo the page asked); the member centre itself is not rebuilt,
// so it knows no accounts beyond those asked for.
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountsAbilityReqBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;

@Service
public class UmcQryEnterpriseAccountsAbilityServiceStub implements UmcQryEnterpriseAccountsAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspPageBO<UmcEnterpriseAccountBO> qryEnterpriseAccounts(UmcQryEnterpriseAccountsAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspPageBO<UmcEnterpriseAccountBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspPageBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        List<UmcEnterpriseAccountBO> accounts = new ArrayList<>();
        if (reqBO.getInAccountIds() != null) {
            for (Long accountId : reqBO.getInAccountIds()) {
                if (reqBO.getNotInAccounts() != null && reqBO.getNotInAccounts().contains(accountId)) {
                    continue;
                }
                accounts.add(UmcMemberCentreValues.enterpriseAccount(accountId));
            }
        }
        int from = 0;
        int to = accounts.size();
        int pages = to > 0 ? 1 : 0;
        if (reqBO.getPageNo() != null && reqBO.getPageSize() != null && reqBO.getPageNo() > 0 && reqBO.getPageSize() > 0) {
            from = Math.min(to, (reqBO.getPageNo() - 1) * reqBO.getPageSize());
            to = Math.min(to, from + reqBO.getPageSize());
            pages = (accounts.size() + reqBO.getPageSize() - 1) / reqBO.getPageSize();
        }
        rspBO.getRows().addAll(accounts.subList(from, to));
        rspBO.setRecordsTotal(accounts.size());
        rspBO.setTotal(pages);
        rspBO.setPageNo(reqBO.getPageNo());
        return rspBO;
    }
}
