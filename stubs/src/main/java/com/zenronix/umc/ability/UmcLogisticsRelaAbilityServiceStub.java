// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umc.ability;

import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilitReqBO;
import com.zenronix.umc.ability.bo.UmcLogisticsRelaAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcLogisticsRelaAbilityServiceStub implements UmcLogisticsRelaAbilityService {

    @Override
    public UmcLogisticsRelaAbilityRspBO operLogisticsRela(UmcLogisticsRelaAbilitReqBO reqBO) {
        UmcLogisticsRelaAbilityRspBO rspBO = new UmcLogisticsRelaAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
