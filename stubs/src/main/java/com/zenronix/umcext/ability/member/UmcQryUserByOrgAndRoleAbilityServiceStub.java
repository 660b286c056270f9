// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the users that hold the authority asked for in the
// organisation asked for, after the one scheme of OrgMembers (the org's own member and the purchasers of its
// orders; every user of an org holds every role). No authority asked, no user.
package com.zenronix.umcext.ability.member;

import com.zenronix.pfscext.stub.member.OrgMembers;
import com.zenronix.umcext.ability.member.bo.UmcAuthUserInfoBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserByOrgAndRoleAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class UmcQryUserByOrgAndRoleAbilityServiceStub implements UmcQryUserByOrgAndRoleAbilityService {

    private final OrgMembers orgMembers;

    public UmcQryUserByOrgAndRoleAbilityServiceStub(OrgMembers orgMembers) {
        this.orgMembers = orgMembers;
    }

    @Override
    public UmcQryUserByOrgAndRoleAbilityRspBO qryUserByOrgAndRole(UmcQryUserByOrgAndRoleAbilityReqBO reqBO) {
        UmcQryUserByOrgAndRoleAbilityRspBO rspBO = new UmcQryUserByOrgAndRoleAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (StringUtils.hasText(reqBO.getAuthIdentity())) {
            for (Long userId : orgMembers.userIds(reqBO.getOrgId())) {
                UmcAuthUserInfoBO user = new UmcAuthUserInfoBO();
                user.setUserId(userId);
                rspBO.getRows().add(user);
            }
        }
        return rspBO;
    }
}
