// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.enterprise;

import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseQryDetailAbilityRspBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseSelectDetailAbilityReqBO;
import org.springframework.stereotype.Service;

@Service
public class UmcEnterpriseSelectDetailAbilityServiceStub implements UmcEnterpriseSelectDetailAbilityService {

    @Override
    public UmcEnterpriseQryDetailAbilityRspBO selectEnterpriseDetail(UmcEnterpriseSelectDetailAbilityReqBO reqBO) {
        UmcEnterpriseQryDetailAbilityRspBO rspBO = new UmcEnterpriseQryDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
