// Plain stand-in bean for UocQueryEntAgreementCodeByOrderIdListAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.other;

import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListReqBO;
import com.zenronix.order.pec.bo.other.QueryEntAgreementCodeByOrderIdListRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UocQueryEntAgreementCodeByOrderIdListAbilityServiceStub implements UocQueryEntAgreementCodeByOrderIdListAbilityService {

    @Override
    public QueryEntAgreementCodeByOrderIdListRspBO QueryEntAgreementCodeByOrderIdList(QueryEntAgreementCodeByOrderIdListReqBO reqBO) {
        QueryEntAgreementCodeByOrderIdListRspBO rsp = new QueryEntAgreementCodeByOrderIdListRspBO();
        rsp.setRespCode("0000");
        rsp.setEntAgreementCodeBOS(new ArrayList<>());
        return rsp;
    }
}
