// Stand-in for the authority centre's service (not served by any
// registry): only the methods that this project's callers call.
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;

public interface SelectByOrgAndRoleWebService {

    SelectByOrgAndRoleWebRspBO selectByOrgAndRole(SelectByOrgAndRoleWebReqBO reqBO);
}
