// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with the one user that holds the role asked for in the
// organisation asked for, whose mail address is built from the two ids (role<roleId>@org<orgId>.local).
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class SelectByOrgAndRoleWebServiceStub implements SelectByOrgAndRoleWebService {

    @Override
    public SelectByOrgAndRoleWebRspBO selectByOrgAndRole(SelectByOrgAndRoleWebReqBO reqBO) {
        SelectByOrgAndRoleWebRspBO rspBO = new SelectByOrgAndRoleWebRspBO();
        rspBO.setCode("0000");
        rspBO.setMessage("成功");
        rspBO.setUserList(new ArrayList<>());
        if (reqBO.getOrgId() != null && reqBO.getRoleId() != null) {
            SelectUserInfoWebRspBO user = new SelectUserInfoWebRspBO();
            user.setEmail("role" + reqBO.getRoleId() + "@org" + reqBO.getOrgId() + ".local");
            rspBO.getUserList().add(user);
        }
        return rspBO;
    }
}
