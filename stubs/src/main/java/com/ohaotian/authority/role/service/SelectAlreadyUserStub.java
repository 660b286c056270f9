// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with the users that hold the role asked for in the organisation asked
// for, after the one scheme of OrgMembers (the org's own member and the purchasers of its orders; every user
// of an org holds every role).
package com.ohaotian.authority.role.service;

import com.ohaotian.authority.role.bo.HasUserListBO;
import com.ohaotian.authority.role.bo.SelectAlreadyAndNorUsersReqBO;
import com.ohaotian.authority.role.bo.UserBO;
import com.zenronix.pfscext.stub.member.OrgMembers;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class SelectAlreadyUserStub implements SelectAlreadyUser {

    private final OrgMembers orgMembers;

    public SelectAlreadyUserStub(OrgMembers orgMembers) {
        this.orgMembers = orgMembers;
    }

    @Override
    public HasUserListBO selectAlreadyDistributeUser(SelectAlreadyAndNorUsersReqBO reqBO) {
        HasUserListBO rspBO = new HasUserListBO();
        rspBO.setAllUser(new ArrayList<>());
        if (reqBO.getRoleId() != null) {
            for (Long userId : orgMembers.userIds(reqBO.getOrgId())) {
                UserBO user = new UserBO();
                user.setUserId(userId);
                rspBO.getAllUser().add(user);
            }
        }
        return rspBO;
    }
}
