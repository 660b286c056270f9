// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process from the audit orders its create stand-in opened (UacAuditOrders):
// audits the open step of the order asked for (auditResult "0" approves, any other rejects) and answers
// its approval object with the status the order ends in (1 review completed, 2 rejected). An order it
// never opened, or one already audited, is refused.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditOrderAuditReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditOrderAuditRspBO;
import com.zenronix.uac.bo.common.ApprovalLogBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;
import com.zenronix.uac.constant.UacCommConstant;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditOrderAuditAbilityServiceStub implements UacTaskAuditOrderAuditAbilityService {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public UacTaskAuditOrderAuditRspBO dealAudit(UacTaskAuditOrderAuditReqBO reqBO) {
        UacTaskAuditOrderAuditRspBO rspBO = new UacTaskAuditOrderAuditRspBO();
        UacAuditOrders.AuditOrder order = auditOrders.byId(reqBO.getOrderId());
        ApprovalLogBO step = order == null ? null : auditOrders.openStep(order, null);
        if (step == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(order == null ? "审批单不存在" : "审批单已审批结束");
            return rspBO;
        }
        boolean approved = "0".equals(reqBO.getAuditResult());
        auditOrders.audit(step, reqBO.getOperId(), approved ? 0 : 1);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        ApprovalObjBO approvalObjInfo = new ApprovalObjBO();
        if (!order.getObjects().isEmpty()) {
            approvalObjInfo.setObjId(order.getObjects().get(0).getObjId());
            approvalObjInfo.setObjType(order.getObjects().get(0).getObjType());
        }
        approvalObjInfo.setStatus(approved ? UacCommConstant.STATUS.REVIEW_COMPLETED : UacCommConstant.STATUS.APPROVAL_REJECTION);
        rspBO.setApprovalObjInfo(approvalObjInfo);
        return rspBO;
    }
}
