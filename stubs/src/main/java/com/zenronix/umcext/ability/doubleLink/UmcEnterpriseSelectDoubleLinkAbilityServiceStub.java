// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with the double-link account of the organisation asked
// (orgIdWeb), built from its id; an organisation not given has no account.
package com.zenronix.umcext.ability.doubleLink;

import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityReqBO;
import com.zenronix.umcext.ability.doubleLink.BO.UmcEnterpriseSelectDoubleLinkAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcEnterpriseSelectDoubleLinkAbilityServiceStub implements UmcEnterpriseSelectDoubleLinkAbilityService {

    @Override
    public UmcEnterpriseSelectDoubleLinkAbilityRspBO selectDoubleLink(UmcEnterpriseSelectDoubleLinkAbilityReqBO reqBO) {
        UmcEnterpriseSelectDoubleLinkAbilityRspBO rspBO = new UmcEnterpriseSelectDoubleLinkAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO != null && reqBO.getOrgIdWeb() != null) {
            rspBO.setDoubleAccountId("DL" + reqBO.getOrgIdWeb());
        }
        return rspBO;
    }
}
