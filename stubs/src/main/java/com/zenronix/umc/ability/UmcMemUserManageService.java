// Stand-in for the member centre's (umc) service (not served by any
// registry): only the methods that this project's callers call.
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.UmcMemUseReqBO;
import com.zenronix.umc.busi.bo.MemUserBO;

public interface UmcMemUserManageService {

    com.zenronix.umc.base.bo.UmcRspListBO<MemUserBO> queryMemUserList(UmcMemUseReqBO reqBO);
}
