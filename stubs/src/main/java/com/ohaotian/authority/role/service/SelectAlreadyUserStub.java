// Stand-in bean for the authority centre's service (not served by any
// registry): answers in this process with a success code and empty data.
package com.ohaotian.authority.role.service;

import com.ohaotian.authority.role.bo.HasUserListBO;
import com.ohaotian.authority.role.bo.SelectAlreadyAndNorUsersReqBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class SelectAlreadyUserStub implements SelectAlreadyUser {

    @Override
    public HasUserListBO selectAlreadyDistributeUser(SelectAlreadyAndNorUsersReqBO reqBO) {
        HasUserListBO rspBO = new HasUserListBO();
        rspBO.setAllUser(new ArrayList<>());
        return rspBO;
    }
}
