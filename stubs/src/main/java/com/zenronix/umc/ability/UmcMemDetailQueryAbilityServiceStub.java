// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the asked member's detail, whose
// account, organisation and company are the user id (the member centre itself is not rebuilt), with
// its name, mail address and mobile, and its org's name, as com.zenronix.umcext.common.UmcMemberCentreValues
// says (user<id>, user<id>@member.local, "1" and the id's last ten digits, enterprise-<id>): the same
// name and mail that the org-and-role and by-id queries answer for that user.
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemDetailQueryAbilityRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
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
        if (userId != null) {
            detail.setOrgName(UmcMemberCentreValues.orgName(userId));
            detail.setMemName2(UmcMemberCentreValues.userName(userId));
            detail.setRegEmail(UmcMemberCentreValues.mail(userId));
            detail.setRegMobile(UmcMemberCentreValues.phone(userId));
        }
        rspBO.setUmcMemDetailInfoAbilityRspBO(detail);
        return rspBO;
    }
}
