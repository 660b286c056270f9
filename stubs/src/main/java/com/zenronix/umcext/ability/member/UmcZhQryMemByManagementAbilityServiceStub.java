// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.member;

import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcZhQryMemByManagementAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcZhQryMemByManagementAbilityServiceStub implements UmcZhQryMemByManagementAbilityService {

    @Override
    public UmcZhQryMemByManagementAbilityRspBO qryMem(UmcZhQryMemByManagementAbilityReqBO reqBO) {
        UmcZhQryMemByManagementAbilityRspBO rspBO = new UmcZhQryMemByManagementAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
