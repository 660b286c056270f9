// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.org;

import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcSelectMemByOrgAndRoleAbilityServiceStub implements UmcSelectMemByOrgAndRoleAbilityService {

    @Override
    public UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRole(UmcSelectMemByOrgAndRoleAbilityReqBO reqBO) {
        UmcSelectMemByOrgAndRoleAbilityRspBO rspBO = new UmcSelectMemByOrgAndRoleAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setMemDetailInfos(new ArrayList<>());
        return rspBO;
    }
}
