// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and, for each service department asked
// for, the one account it serves, numbered by the department's id and carrying its name
// "serviceDepart<id>" (as UmcQrySysOrgServDepartAbilityServiceStub and
// UmcQryEnterpriseAccountWithOrgServDepartAbilityServiceStub answer; the member centre itself is
// not rebuilt).
package com.zenronix.umcext.ability.account;

import com.zenronix.umcext.ability.account.bo.UmcQryAccountByServiceDepartAbilityReqBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryAccountByServiceDepartAbilityServiceStub implements UmcQryAccountByServiceDepartAbilityService {

    @Override
    public com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> qryAccountByServiceDepart(UmcQryAccountByServiceDepartAbilityReqBO reqBO) {
        com.zenronix.umcext.bo.base.UmcRspListBO<UmcEnterpriseAccountBO> rspBO = new com.zenronix.umcext.bo.base.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getServiceDepartIds() != null) {
            for (Long serviceDepartId : reqBO.getServiceDepartIds()) {
                if (serviceDepartId == null) {
                    continue;
                }
                UmcEnterpriseAccountBO account = new UmcEnterpriseAccountBO();
                account.setAccountId(serviceDepartId);
                account.setServiceDepartName("serviceDepart" + serviceDepartId);
                rspBO.getRows().add(account);
            }
        }
        return rspBO;
    }
}
