// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the members whose name matches the
// name asked for (memName2). The member centre itself is not rebuilt: a user's name is
// "user<userId>" (as com.zenronix.umcext.common.UmcMemberCentreValues says), so a name of that form
// finds that one user, in whatever org was asked, and any other name finds no member.
package com.zenronix.umc.ability.user;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQryMemByManagementAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQryMemByManagementAbilityServiceStub implements UmcQryMemByManagementAbilityService {

    @Override
    public UmcQryMemByManagementAbilityRspBO qryMem(UmcQryMemByManagementAbilityReqBO reqBO) {
        UmcQryMemByManagementAbilityRspBO rspBO = new UmcQryMemByManagementAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        Long userId = UmcMemberCentreValues.userOfName(reqBO.getMemName2() == null ? null : reqBO.getMemName2().trim());
        if (userId != null) {
            UmcMemDetailInfoAbilityBO mem = new UmcMemDetailInfoAbilityBO();
            mem.setUserId(userId);
            rspBO.getRows().add(mem);
        }
        return rspBO;
    }
}
