// Plain stand-in bean for UlcOrderCancelAbilityService of the logistics centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.logistics.api;

import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityRspBo;
import org.springframework.stereotype.Service;

@Service
public class UlcOrderCancelAbilityServiceStub implements UlcOrderCancelAbilityService {

    @Override
    public UlcOrderCancelAbilityRspBo dealCancel(UlcOrderCancelAbilityReqBo reqBO) {
        UlcOrderCancelAbilityRspBo rsp = new UlcOrderCancelAbilityRspBo();
        rsp.setRespCode("0000");
        return rsp;
    }
}
