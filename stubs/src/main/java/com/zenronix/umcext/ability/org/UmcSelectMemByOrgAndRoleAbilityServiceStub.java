// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the members that hold any of the authorities asked
// for in the company (or, without one, the organisation) asked for, after the one scheme of OrgMembers (the org's
// own member and the purchasers of its orders; every user of an org holds every role), each with its user id,
// name (memName2) and mail address (regEmail) as UmcMemberCentreValues says (user<id>, user<id>@member.local), as the
// member detail answers them by user id. No authority asked, no member.
package com.zenronix.umcext.ability.org;

import com.zenronix.pfscext.stub.member.OrgMembers;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityReqBO;
import com.zenronix.umcext.ability.org.bo.UmcSelectMemByOrgAndRoleAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UmcSelectMemByOrgAndRoleAbilityServiceStub implements UmcSelectMemByOrgAndRoleAbilityService {

    private final OrgMembers orgMembers;

    public UmcSelectMemByOrgAndRoleAbilityServiceStub(OrgMembers orgMembers) {
        this.orgMembers = orgMembers;
    }

    @Override
    public UmcSelectMemByOrgAndRoleAbilityRspBO selectMemByOrgAndRole(UmcSelectMemByOrgAndRoleAbilityReqBO reqBO) {
        UmcSelectMemByOrgAndRoleAbilityRspBO rspBO = new UmcSelectMemByOrgAndRoleAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setMemDetailInfos(new ArrayList<>());
        if (CollectionUtils.isEmpty(reqBO.getAuthIdentities())) {
            return rspBO;
        }
        Long orgId = reqBO.getCompanyId() != null ? reqBO.getCompanyId() : reqBO.getOrgId();
        for (Long userId : orgMembers.userIds(orgId)) {
            UmcMemDetailInfoAbilityBO member = new UmcMemDetailInfoAbilityBO();
            member.setUserId(userId);
            member.setMemName2(UmcMemberCentreValues.userName(userId));
            member.setRegEmail(UmcMemberCentreValues.mail(userId));
            rspBO.getMemDetailInfos().add(member);
        }
        return rspBO;
    }
}
