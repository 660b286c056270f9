// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process with the candidates of the step asked for (orgId as the dept, tacheCode,
// roleId when given): the operators who audited steps of the orders its create stand-in opened with those
// parameters (UacAuditOrders).
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditQryCandidateAbilityServiceStub implements UacTaskAuditQryCandidateAbilityService {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public UacTaskAuditQryCandidateRspBO qryCandidate(UacTaskAuditQryCandidateReqBO reqBO) {
        UacTaskAuditQryCandidateRspBO rspBO = new UacTaskAuditQryCandidateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setCandidateList(auditOrders.candidates(reqBO.getOrgId(), reqBO.getTacheCode(), reqBO.getRoleId()));
        return rspBO;
    }
}
