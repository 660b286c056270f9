// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.member;

import com.zenronix.umcext.ability.member.bo.UmcQryUserByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserByOrgAndRoleAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryUserByOrgAndRoleAbilityServiceStub implements UmcQryUserByOrgAndRoleAbilityService {

    @Override
    public UmcQryUserByOrgAndRoleAbilityRspBO qryUserByOrgAndRole(UmcQryUserByOrgAndRoleAbilityReqBO reqBO) {
        UmcQryUserByOrgAndRoleAbilityRspBO rspBO = new UmcQryUserByOrgAndRoleAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
