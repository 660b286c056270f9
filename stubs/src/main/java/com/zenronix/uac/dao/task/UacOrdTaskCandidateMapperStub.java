// Stand-in bean for the approval centre's (uac) mapper (not served by any
// registry): answers in this process with the candidates of the task asked for (orderId, taskId) of an
// audit order its create stand-in opened: the candidates of the order's parameters (UacAuditOrders).
package com.zenronix.uac.dao.task;

import com.zenronix.uac.ability.UacAuditOrders;
import com.zenronix.uac.po.task.OrdTaskCandidatePO;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UacOrdTaskCandidateMapperStub implements UacOrdTaskCandidateMapper {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public List<OrdTaskCandidatePO> getList(OrdTaskCandidatePO reqBO) {
        List<OrdTaskCandidatePO> rows = new ArrayList<>();
        UacAuditOrders.AuditOrder order = auditOrders.byId(reqBO.getOrderId());
        if (order == null || order.getParamMap() == null) {
            return rows;
        }
        Map<String, Object> param = order.getParamMap();
        for (String operId : auditOrders.candidates(String.valueOf(param.get("deptId")), String.valueOf(param.get("tacheCode")),
                param.get("roleId") == null ? null : String.valueOf(param.get("roleId")))) {
            OrdTaskCandidatePO row = new OrdTaskCandidatePO();
            row.setOrderId(order.getOrderId());
            row.setTaskId(reqBO.getTaskId());
            row.setOperId(operId);
            rows.add(row);
        }
        return rows;
    }
}
