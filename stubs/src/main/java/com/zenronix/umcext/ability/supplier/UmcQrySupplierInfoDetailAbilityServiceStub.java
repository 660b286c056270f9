// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupplierInfoDetailAbilityServiceStub implements UmcQrySupplierInfoDetailAbilityService {

    @Override
    public UmcQrySupplierInfoDetailAbilityRspBO qrySupplierInfoDetail(UmcQrySupplierInfoDetailAbilityReqBO reqBO) {
        UmcQrySupplierInfoDetailAbilityRspBO rspBO = new UmcQrySupplierInfoDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
