// Stand-in for the authority centre's service (not served by any
// registry): only the methods that this project's callers call.
package com.ohaotian.authority.user.service;

import com.ohaotian.authority.user.bo.SelectByUserIdsWebReqBO;
import com.ohaotian.authority.user.bo.SelectByUserIdsWebRspBO;

public interface SelectByUserIdsWebService {

    SelectByUserIdsWebRspBO selectUserInfoByIds(SelectByUserIdsWebReqBO reqBO);
}
