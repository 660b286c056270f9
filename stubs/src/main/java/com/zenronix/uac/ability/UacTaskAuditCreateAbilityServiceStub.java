// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditCreateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditCreateAbilityServiceStub implements UacTaskAuditCreateAbilityService {

    @Override
    public UacTaskAuditCreateRspBO auditOrderCreate(UacTaskAuditCreateReqBO reqBO) {
        UacTaskAuditCreateRspBO rspBO = new UacTaskAuditCreateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setTaskList(new ArrayList<>());
        return rspBO;
    }
}
