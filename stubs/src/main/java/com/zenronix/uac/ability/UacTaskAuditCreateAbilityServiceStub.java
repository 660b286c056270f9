// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process: each call opens an audit order with its
// own id and one task per approval object of the request.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacTaskAuditCreateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateRspBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import org.springframework.stereotype.Service;

@Service
public class UacTaskAuditCreateAbilityServiceStub implements UacTaskAuditCreateAbilityService {

    private final AtomicLong orderIds = new AtomicLong(System.currentTimeMillis() * 1000);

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
        rspBO.setOrderId(orderIds.incrementAndGet());
        rspBO.setTaskList(tasks);
        return rspBO;
    }
}
