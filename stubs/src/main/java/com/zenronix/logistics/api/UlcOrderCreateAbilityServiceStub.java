// Plain stand-in bean for UlcOrderCreateAbilityService of the logistics centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.logistics.api;

import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityRspBo;
import org.springframework.stereotype.Service;

@Service
public class UlcOrderCreateAbilityServiceStub implements UlcOrderCreateAbilityService {

    @Override
    public UlcOrderCreateAbilityRspBo dealUlcOrderCreate(UlcOrderCreateAbilityReqBo reqBO) {
        UlcOrderCreateAbilityRspBo rsp = new UlcOrderCreateAbilityRspBo();
        rsp.setRespCode("0000");
        return rsp;
    }
}
