// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the service department asked for,
// named "serviceDepart<id>" (the member centre itself is not rebuilt; each service department
// serves one account, numbered by the department's id, as the umcext account stand-ins answer).
package com.zenronix.umc.ability.org;

import com.zenronix.umc.ability.bo.UmcQrySysOrgServDepartAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQrySysOrgServDepartAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySysOrgServDepartAbilityServiceStub implements UmcQrySysOrgServDepartAbilityService {

    @Override
    public com.zenronix.umc.base.bo.UmcRspListBO<UmcQrySysOrgServDepartAbilityRspBO> qrySysOrgServDepart(UmcQrySysOrgServDepartAbilityReqBO reqBO) {
        com.zenronix.umc.base.bo.UmcRspListBO<UmcQrySysOrgServDepartAbilityRspBO> rspBO = new com.zenronix.umc.base.bo.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getServiceDepartId() != null) {
            UmcQrySysOrgServDepartAbilityRspBO depart = new UmcQrySysOrgServDepartAbilityRspBO();
            depart.setServiceDepartName("serviceDepart" + reqBO.getServiceDepartId());
            rspBO.getRows().add(depart);
        }
        return rspBO;
    }
}
