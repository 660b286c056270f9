// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the members of the supplier organisation asked
// for, after the one scheme of OrgMembers. Which roles a supplier's member holds only the member centre knows:
// every member answered holds the one supplier role the program asks for, its settlement administrator
// (434396441209397248).
package com.zenronix.umc.ability.user;

import com.zenronix.pfscext.stub.member.OrgMembers;
import com.zenronix.umc.ability.bo.UmcQrySupMemAbilityPageReqBO;
import com.zenronix.umc.common.UmcRoleBO;
import com.zenronix.umc.common.UmcSupMemberInfoBO;
import java.util.ArrayList;
import java.util.Collections;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupMemByPageAbilityServiceStub implements UmcQrySupMemByPageAbilityService {

    static final Long SUPPLIER_SETTLE_ADMIN_ROLE = 434396441209397248L;

    private final OrgMembers orgMembers;

    public UmcQrySupMemByPageAbilityServiceStub(OrgMembers orgMembers) {
        this.orgMembers = orgMembers;
    }

    @Override
    public com.zenronix.umc.base.bo.UmcRspPageBO<UmcSupMemberInfoBO> qrySupplierMem(UmcQrySupMemAbilityPageReqBO reqBO) {
        com.zenronix.umc.base.bo.UmcRspPageBO<UmcSupMemberInfoBO> rspBO = new com.zenronix.umc.base.bo.UmcRspPageBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        for (Long userId : orgMembers.userIds(reqBO.getOrgId())) {
            UmcRoleBO role = new UmcRoleBO();
            role.setRoleId(SUPPLIER_SETTLE_ADMIN_ROLE);
            UmcSupMemberInfoBO member = new UmcSupMemberInfoBO();
            member.setUserId(userId);
            member.setUmcRoleBOS(Collections.singletonList(role));
            rspBO.getRows().add(member);
        }
        return rspBO;
    }
}
