// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process: each call opens an audit order (kept in UacAuditOrders) with its
// own id, over the approval objects and parameters of the request, and one task per approval object.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditCreateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateRspBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditCreateAbilityServiceStub implements UacTaskAuditCreateAbilityService {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public UacTaskAuditCreateRspBO auditOrderCreate(UacTaskAuditCreateReqBO reqBO) {
        UacTaskAuditCreateRspBO rspBO = new UacTaskAuditCreateRspBO();
        List<Object> tasks = new ArrayList<>();
        if (reqBO.getApprovalObjInfo() != null) {
            for (ApprovalObjBO obj : reqBO.getApprovalObjInfo()) {
                tasks.add(obj.getObjId());
            }
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setOrderId(auditOrders.open(reqBO.getCreateOperId(), reqBO.getApprovalObjInfo(), reqBO.getParamMap()).getOrderId());
        rspBO.setTaskList(tasks);
        return rspBO;
    }
}
