// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and the member asked for by memId, whose user id is
// the id asked (as the member centre's member-detail stand-in answers). A request without a member answers none.
package com.zenronix.umcext.ability.member;

import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;
import com.zenronix.umcext.ability.member.bo.UmcZhMemDetailQueryAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcZhMemDetailQueryAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcZhMemDetailQueryAbilityServiceStub implements UmcZhMemDetailQueryAbilityService {

    @Override
    public UmcZhMemDetailQueryAbilityRspBO memDetailQuery(UmcZhMemDetailQueryAbilityReqBO reqBO) {
        UmcZhMemDetailQueryAbilityRspBO rspBO = new UmcZhMemDetailQueryAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getMemId() != null) {
            UmcMemDetailInfoAbilityBO detail = new UmcMemDetailInfoAbilityBO();
            detail.setUserId(reqBO.getMemId());
            rspBO.setUmcMemDetailInfoAbilityRspBO(detail);
        }
        return rspBO;
    }
}
