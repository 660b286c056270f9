// Part of the stand-in for the approval centre (uac), which no registry serves: the audit orders that its create
// stand-ins open, kept in memory and shared by its audit, audit-log and candidate stand-ins. An order holds its
// approval objects, the parameters it was opened with (deptId, tacheCode, roleId) and its log: one row per step,
// written when the step opens (by the order's creator, the step id in nextStepId) and completed when the step is
// audited (auditor, deal time, result; the approval flows here have one step, so its audit finishes the order).
// The candidates of a step are the operators who audited steps of orders opened with the same parameters.
package com.zenronix.uac.ability;

import com.zenronix.uac.bo.common.ApprovalLogBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;
import com.zenronix.uac.constant.UacCommConstant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class UacAuditOrders {

    public static final class AuditOrder {
        private final Long orderId;
        private final List<ApprovalObjBO> objects;
        private final Map<String, Object> paramMap;
        private final List<ApprovalLogBO> log = new CopyOnWriteArrayList<>();

        private AuditOrder(Long orderId, List<ApprovalObjBO> objects, Map<String, Object> paramMap) {
            this.orderId = orderId;
            this.objects = objects;
            this.paramMap = paramMap;
        }

        public Long getOrderId() {
            return orderId;
        }

        public List<ApprovalObjBO> getObjects() {
            return objects;
        }

        public Map<String, Object> getParamMap() {
            return paramMap;
        }
    }

    private final AtomicLong orderIds = new AtomicLong(System.currentTimeMillis() * 1000);
    private final Map<Long, AuditOrder> orders = new ConcurrentHashMap<>();
    private final Map<String, AuditOrder> byObject = new ConcurrentHashMap<>();

    /** Opens an order over the objects and its first step; answers the order. */
    public AuditOrder open(String createOperId, List<ApprovalObjBO> objects, Map<String, Object> paramMap) {
        AuditOrder order = new AuditOrder(orderIds.incrementAndGet(), objects == null ? new ArrayList<>() : objects, paramMap);
        ApprovalLogBO step = new ApprovalLogBO();
        step.setOrderId(order.orderId);
        step.setOperid(createOperId);
        step.setDealTime(new Date());
        step.setNextStepId(order.orderId + "-1");
        order.log.add(step);
        orders.put(order.orderId, order);
        for (ApprovalObjBO obj : order.objects) {
            byObject.put(obj.getObjType() + ":" + obj.getObjId(), order);
        }
        return order;
    }

    public AuditOrder byId(Long orderId) {
        return orderId == null ? null : orders.get(orderId);
    }

    public AuditOrder byObject(Integer objType, String objId) {
        return byObject.get(objType + ":" + objId);
    }

    /** The open step of the order (the one named, or any when stepId is null), or null when there is none. */
    public ApprovalLogBO openStep(AuditOrder order, String stepId) {
        for (ApprovalLogBO step : order.log) {
            if (step.getAuditResult() == null && (stepId == null || stepId.equals(step.getNextStepId()))) {
                return step;
            }
        }
        return null;
    }

    /** Records the audit of an open step; the order's one step ends the flow. */
    public void audit(ApprovalLogBO step, String operId, Integer auditResult) {
        step.setOperid(operId);
        step.setDealTime(new Date());
        step.setAuditResult(auditResult);
        step.setFinish(UacCommConstant.FINISH_FLAG.COMPLETION);
    }

    /** Copies of the order's log rows. */
    public List<ApprovalLogBO> log(AuditOrder order) {
        List<ApprovalLogBO> rows = new ArrayList<>();
        for (ApprovalLogBO step : order.log) {
            ApprovalLogBO row = new ApprovalLogBO();
            BeanUtils.copyProperties(step, row);
            rows.add(row);
        }
        return rows;
    }

    /** The operators who audited steps of orders opened with this dept, tache and (when given) role. */
    public List<String> candidates(String deptId, String tacheCode, String roleId) {
        Set<String> operIds = new LinkedHashSet<>();
        for (AuditOrder order : orders.values()) {
            if (order.paramMap == null || !Objects.equals(String.valueOf(order.paramMap.get("deptId")), deptId)
                    || !Objects.equals(String.valueOf(order.paramMap.get("tacheCode")), tacheCode)
                    || (roleId != null && !Objects.equals(String.valueOf(order.paramMap.get("roleId")), roleId))) {
                continue;
            }
            for (ApprovalLogBO step : order.log) {
                if (step.getAuditResult() != null && step.getOperid() != null) {
                    operIds.add(step.getOperid());
                }
            }
        }
        return new ArrayList<>(operIds);
    }
}
