// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the asked member's detail, whose
// account, organisation and company are the user id (the member centre itself is not rebuilt).
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcMemDetailQueryAbilityServiceStub implements UmcMemDetailQueryAbilityService {

    @Override
    public UmcMemDetailQueryAbilityRspBO memDetailQuery(UmcMemDetailQueryAbilityReqBO reqBO) {
        UmcMemDetailQueryAbilityRspBO rspBO = new UmcMemDetailQueryAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setUmcUserRoleBOList(new ArrayList<>());
        UmcMemDetailInfoAbilityBO detail = new UmcMemDetailInfoAbilityBO();
        Long userId = reqBO.getUserId() != null ? reqBO.getUserId() : reqBO.getUserIdWeb();
        detail.setUserId(userId);
        detail.setOrgId(userId);
        detail.setCompanyId(userId);
        detail.setRegAccount(String.valueOf(userId));
        detail.setLoginName(detail.getRegAccount());
        rspBO.setUmcMemDetailInfoAbilityRspBO(detail);
        return rspBO;
    }
}
