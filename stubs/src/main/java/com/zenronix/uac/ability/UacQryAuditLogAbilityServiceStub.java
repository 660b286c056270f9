// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacQryAuditLogReqBO;
import com.zenronix.uac.ability.bo.UacQryAuditLogRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service("uacQryAuditLogAbilityService")
public class UacQryAuditLogAbilityServiceStub implements UacQryAuditLogAbilityService {

    @Override
    public UacQryAuditLogRspBO qryLog(UacQryAuditLogReqBO reqBO) {
        UacQryAuditLogRspBO rspBO = new UacQryAuditLogRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        return rspBO;
    }
}
