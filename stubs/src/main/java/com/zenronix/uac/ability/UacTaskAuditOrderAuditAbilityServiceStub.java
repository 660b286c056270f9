// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process with a success code and the audited object echoed from the
// request (its id only; no approval status is decided here).
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditOrderAuditReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditOrderAuditRspBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditOrderAuditAbilityServiceStub implements UacTaskAuditOrderAuditAbilityService {

    @Override
    public UacTaskAuditOrderAuditRspBO dealAudit(UacTaskAuditOrderAuditReqBO reqBO) {
        UacTaskAuditOrderAuditRspBO rspBO = new UacTaskAuditOrderAuditRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        ApprovalObjBO approvalObjInfo = new ApprovalObjBO();
        approvalObjInfo.setObjId(reqBO.getOrderId() == null ? null : String.valueOf(reqBO.getOrderId()));
        rspBO.setApprovalObjInfo(approvalObjInfo);
        return rspBO;
    }
}
