// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.org;

import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcEnterpriseOrgSettleModelAbilityRspBO;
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
        return rspBO;
    }
}
