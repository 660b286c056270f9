// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the user of the member asked for by
// memId: the member centre itself is not rebuilt, so a member's user has the member's id (as the
// member detail stand-in answers the user asked for under its own id). A request without a member
// answers no rows.
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.UmcMemUseReqBO;
import com.zenronix.umc.busi.bo.MemUserBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcMemUserManageServiceStub implements UmcMemUserManageService {

    @Override
    public com.zenronix.umc.base.bo.UmcRspListBO<MemUserBO> queryMemUserList(UmcMemUseReqBO reqBO) {
        com.zenronix.umc.base.bo.UmcRspListBO<MemUserBO> rspBO = new com.zenronix.umc.base.bo.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getMemId() != null) {
            MemUserBO user = new MemUserBO();
            user.setUsreId(reqBO.getMemId());
            rspBO.getRows().add(user);
        }
        return rspBO;
    }
}
