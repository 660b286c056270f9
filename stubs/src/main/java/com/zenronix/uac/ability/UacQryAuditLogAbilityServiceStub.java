// Stand-in bean for the approval centre's (uac) service (not served by any
// registry): answers in this process with the log of the audit order asked for (by orderId, else by its
// approval object objType + objId) from the orders its create stand-ins opened (UacAuditOrders): one row per
// step, all on one page; an order it never opened has no rows.
package com.zenronix.uac.ability;

import com.zenronix.uac.ability.bo.UacQryAuditLogReqBO;
import com.zenronix.uac.ability.bo.UacQryAuditLogRspBO;
import java.util.ArrayList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("uacQryAuditLogAbilityService")
public class UacQryAuditLogAbilityServiceStub implements UacQryAuditLogAbilityService {

    @Autowired
    private UacAuditOrders auditOrders;

    @Override
    public UacQryAuditLogRspBO qryLog(UacQryAuditLogReqBO reqBO) {
        UacQryAuditLogRspBO rspBO = new UacQryAuditLogRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        UacAuditOrders.AuditOrder order = reqBO.getOrderId() != null ? auditOrders.byId(reqBO.getOrderId())
                : auditOrders.byObject(reqBO.getObjType(), reqBO.getObjId());
        rspBO.setRows(order == null ? new ArrayList<>() : auditOrders.log(order));
        rspBO.setPageNo(1);
        rspBO.setTotalPages(1);
        rspBO.setTotalRecords(rspBO.getRows().size());
        return rspBO;
    }
}
