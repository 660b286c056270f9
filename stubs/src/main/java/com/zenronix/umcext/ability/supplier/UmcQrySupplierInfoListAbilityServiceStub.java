// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcQrySupplierInfoListAbilityServiceStub implements UmcQrySupplierInfoListAbilityService {

    @Override
    public UmcQrySupplierInfoListAbilityRspBO qrySupplierInfoList(UmcQrySupplierInfoListAbilityReqBO reqBO) {
        UmcQrySupplierInfoListAbilityRspBO rspBO = new UmcQrySupplierInfoListAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
