// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with the users that hold the role asked for in the organisation asked
// for, after the one scheme of OrgMembers (the org's own member first, then the purchasers of its orders; every
// user of an org holds every role), each with its mail address as UmcMemberCentreValues says (user<id>@member.local).
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebRspBO;
import com.zenronix.pfscext.stub.member.OrgMembers;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class SelectByOrgAndRoleWebServiceStub implements SelectByOrgAndRoleWebService {

    private final OrgMembers orgMembers;

    public SelectByOrgAndRoleWebServiceStub(OrgMembers orgMembers) {
        this.orgMembers = orgMembers;
    }

    @Override
    public SelectByOrgAndRoleWebRspBO selectByOrgAndRole(SelectByOrgAndRoleWebReqBO reqBO) {
        SelectByOrgAndRoleWebRspBO rspBO = new SelectByOrgAndRoleWebRspBO();
        rspBO.setCode("0000");
        rspBO.setMessage("成功");
        rspBO.setUserList(new ArrayList<>());
        if (reqBO.getRoleId() != null) {
            for (Long userId : orgMembers.userIds(reqBO.getOrgId())) {
                SelectUserInfoWebRspBO user = new SelectUserInfoWebRspBO();
                user.setEmail(UmcMemberCentreValues.mail(userId));
                rspBO.getUserList().add(user);
            }
        }
        return rspBO;
    }
}
