// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and one member row for each asked
// user id, in the asked org (the member centre itself is not rebuilt).
package com.zenronix.umcext.ability.member;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcZhQryMemByManagementAbilityServiceStub implements UmcZhQryMemByManagementAbilityService {

    @Override
    public UmcZhQryMemByManagementAbilityRspBO qryMem(UmcZhQryMemByManagementAbilityReqBO reqBO) {
        UmcZhQryMemByManagementAbilityRspBO rspBO = new UmcZhQryMemByManagementAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        if (reqBO.getUserIds() != null) {
            for (Long userId : reqBO.getUserIds()) {
                UmcMemDetailInfoAbilityBO mem = new UmcMemDetailInfoAbilityBO();
                mem.setUserId(userId);
                mem.setOrgId(reqBO.getOrgIdWeb());
                rspBO.getRows().add(mem);
            }
        }
        return rspBO;
    }
}
