// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.supplier;

import com.zenronix.umcext.ability.supplier.bo.UmcMemInfoQryListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcMemInfoQryListAbilityRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UmcMemInfoQryListAbilityServiceStub implements UmcMemInfoQryListAbilityService {

    @Override
    public UmcMemInfoQryListAbilityRspBO getMemInfoBy(UmcMemInfoQryListAbilityReqBO reqBO) {
        UmcMemInfoQryListAbilityRspBO rspBO = new UmcMemInfoQryListAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
