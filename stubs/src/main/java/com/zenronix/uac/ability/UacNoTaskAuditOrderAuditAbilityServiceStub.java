// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process from the audit orders its create stand-in opened (UacAuditOrders):
// audits the step named of the order of each approval object asked for (auditResult 0 approves, 1 rejects)
// and answers that the flow is finished with that result. An object it holds no order for, or a step
// that is not open, is refused.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacNoTaskAuditOrderAuditReqBO;
import com.zenronix.uac.ability.bo.UacNoTaskAuditOrderAuditRspBO;
import com.zenronix.uac.bo.common.ApprovalLogBO;
import com.zenronix.uac.bo.common.UacNoneInstanceBO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UacNoTaskAuditOrderAuditAbilityServiceStub implements UacNoTaskAuditOrderAuditAbilityService {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public UacNoTaskAuditOrderAuditRspBO dealAudit(UacNoTaskAuditOrderAuditReqBO reqBO) {
        UacNoTaskAuditOrderAuditRspBO rspBO = new UacNoTaskAuditOrderAuditRspBO();
        List<ApprovalLogBO> steps = new ArrayList<>();
        if (reqBO.getObjId() != null) {
            for (Long objId : reqBO.getObjId()) {
                UacAuditOrders.AuditOrder order = auditOrders.byObject(reqBO.getObjType(), String.valueOf(objId));
                ApprovalLogBO step = order == null ? null : auditOrders.openStep(order, reqBO.getStepId());
                if (step == null) {
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("审批对象[" + objId + "]没有待审批的步骤[" + reqBO.getStepId() + "]");
                    return rspBO;
                }
                steps.add(step);
            }
        }
        for (ApprovalLogBO step : steps) {
            auditOrders.audit(step, reqBO.getOperId(), reqBO.getAuditResult());
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        UacNoneInstanceBO noneInstanceBO = new UacNoneInstanceBO();
        noneInstanceBO.setAuditResult(String.valueOf(reqBO.getAuditResult()));
        noneInstanceBO.setFinish(Boolean.TRUE);
        rspBO.setNoneInstanceBO(noneInstanceBO);
        return rspBO;
    }
}
