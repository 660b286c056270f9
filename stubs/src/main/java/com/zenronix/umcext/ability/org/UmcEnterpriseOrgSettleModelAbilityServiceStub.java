// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the settle model of each organisation asked for.
// Which settle model an organisation has only the member centre knows: every organisation settles as
// UmcMemberCentreValues.SETTLE_MODEL ("purchaser"), as the umcext and umc organisation details answer too.
package com.zenronix.umcext.ability.org;

import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.HashMap;
import org.springframework.stereotype.Service;

@Service
public class UmcEnterpriseOrgSettleModelAbilityServiceStub implements UmcEnterpriseOrgSettleModelAbilityService {

    @Override
    public UmcEnterpriseOrgSettleModelAbilityRspBO qryOrgSettleModel(UmcEnterpriseOrgSettleModelAbilityReqBO reqBO) {
        UmcEnterpriseOrgSettleModelAbilityRspBO rspBO = new UmcEnterpriseOrgSettleModelAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setSettleModelMap(new HashMap<>());
        if (reqBO.getOrgIds() != null) {
            for (Long orgId : reqBO.getOrgIds()) {
                if (orgId != null) {
                    rspBO.getSettleModelMap().put(orgId, UmcMemberCentreValues.SETTLE_MODEL);
                }
            }
        }
        return rspBO;
    }
}
