// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umc.ability.org;

import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQryOrgNameBySupplierIdOrOrgIdAbilityServiceStub implements UmcQryOrgNameBySupplierIdOrOrgIdAbilityService {

    @Override
    public UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO qryOrgNameBySupplierIdOrOrgId(UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO reqBO) {
        UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO rspBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
