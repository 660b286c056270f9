// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umc.ability.user;

import com.zenronix.umc.ability.bo.UmcQrySupMemAbilityPageReqBO;
import com.zenronix.umc.common.UmcSupMemberInfoBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupMemByPageAbilityServiceStub implements UmcQrySupMemByPageAbilityService {

    @Override
    public com.zenronix.umc.base.bo.UmcRspPageBO<UmcSupMemberInfoBO> qrySupplierMem(UmcQrySupMemAbilityPageReqBO reqBO) {
        com.zenronix.umc.base.bo.UmcRspPageBO<UmcSupMemberInfoBO> rspBO = new com.zenronix.umc.base.bo.UmcRspPageBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
