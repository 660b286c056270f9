// Plain stand-in bean for UlcOrderCreateAbilityService of the logistics centre API, which no registry serves: opens the waybill and answers its number, taken from the caller's logistics order id.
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
        rsp.setMailNo("UL" + reqBO.getOutLogisticsOrderId());
        return rsp;
    }
}
