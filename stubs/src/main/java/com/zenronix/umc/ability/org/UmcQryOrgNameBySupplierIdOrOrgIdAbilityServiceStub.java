// Stand-in bean for the member centre's (umc) service (not served by any
// registry): answers in this process with a success code and the name of the org or supplier asked
// for by id: the member centre itself is not rebuilt, so the name is built from the id as
// com.zenronix.umcext.common.UmcMemberCentreValues says ("enterprise-<id>"). A request without an id
// answers no name.
package com.zenronix.umc.ability.org;

import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import org.springframework.stereotype.Service;

@Service
public class UmcQryOrgNameBySupplierIdOrOrgIdAbilityServiceStub implements UmcQryOrgNameBySupplierIdOrOrgIdAbilityService {

    @Override
    public UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO qryOrgNameBySupplierIdOrOrgId(UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO reqBO) {
        UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO rspBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getId() != null) {
            rspBO.setName(UmcMemberCentreValues.orgName(reqBO.getId()));
        }
        return rspBO;
    }
}
