// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process: each approval request of the call opens an audit order (kept in
// UacAuditOrders) over its approval objects, and the answer names the step the order waits at.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacNoTaskAuditCreateInfoReqBO;
import com.zenronix.uac.ability.bo.UacNoTaskAuditCreateReqBO;
import com.zenronix.uac.ability.bo.UacNoTaskAuditCreateRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UacNoTaskAuditCreateAbilityServiceStub implements UacNoTaskAuditCreateAbilityService {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public UacNoTaskAuditCreateRspBO auditOrderCreate(UacNoTaskAuditCreateReqBO reqBO) {
        UacNoTaskAuditCreateRspBO rspBO = new UacNoTaskAuditCreateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getCreateBusiReqBO() != null) {
            for (UacNoTaskAuditCreateInfoReqBO info : reqBO.getCreateBusiReqBO()) {
                UacAuditOrders.AuditOrder order = auditOrders.open(info.getCreateOperId(), info.getApprovalObjInfo(), null);
                rspBO.setStepId(auditOrders.openStep(order, null).getNextStepId());
            }
        }
        return rspBO;
    }
}
