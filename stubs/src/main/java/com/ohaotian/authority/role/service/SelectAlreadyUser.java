// Stand-in for the authority centre's service (not served by any
// registry): only the methods that this project's callers call.
package com.ohaotian.authority.role.service;

import com.ohaotian.authority.role.bo.HasUserListBO;
import com.ohaotian.authority.role.bo.SelectAlreadyAndNorUsersReqBO;

public interface SelectAlreadyUser {

    HasUserListBO selectAlreadyDistributeUser(SelectAlreadyAndNorUsersReqBO reqBO);
}
