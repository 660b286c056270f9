// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with a success code and empty data.
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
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
        return rspBO;
    }
}
