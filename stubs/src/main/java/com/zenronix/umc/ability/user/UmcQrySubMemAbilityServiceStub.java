// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umc.ability.user;

import com.zenronix.umc.ability.bo.UmcMemSubMemQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcMemSubMemQueryAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySubMemAbilityServiceStub implements UmcQrySubMemAbilityService {

    @Override
    public UmcMemSubMemQueryAbilityRspBO qrySubMem(UmcMemSubMemQueryAbilityReqBO reqBO) {
        UmcMemSubMemQueryAbilityRspBO rspBO = new UmcMemSubMemQueryAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
