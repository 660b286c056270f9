/*
 * Holds one flat record that pairs reconciliation header data (code, supplier, date, user) with a
 * single purchase order's dates, external and ERP references, warehouse, department, project,
 * amounts and statuses. Lombok @Data generates getters, setters, equals, hashCode and toString, so
 * the class carries state only and has no logic.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ReconcilitionDetailsRspPO  implements Serializable {

    /**
     * Fixed id for Java serialization; a serialized instance deserializes only into a class
     * declaring this same value.
     */
    private static final long serialVersionUID = 7508796788352619284L;

    private String reconciliationCode;
    private String supName;
    /**
     * Lombok builds accessor names from the field spellings exactly as written, giving
     * getReconcilitionDate next to getReconciliationCode.
     */
    private Date reconcilitionDate;
    private String userName;

    /**
     * 订单编号
     */
    private String purchaseOrderCode;

    /**
     * 下单时间
     */
    private Date orderDate;

    /**
     * 收货时间
     */
    private Date recvDate;

    /**
     * 外部订单号
     */
    private String extOrderId;

    /**
     * ERP单据号
     */
    private String erpOrder;

    /**
     * ERP订单号
     */
    private String erpOrderNo;

    /**
     * 仓库ID
     */
    private String stockOrgId;

    /**
     * 仓库名称
     */
    private String stockOrgName;

    /**
     * 用户部门ID
     */
    private String useDepartmentId;

    /**
     * 订单领用部门
     */
    private String useDepartmentName;

    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     * 订单待结算金额
     */
    private BigDecimal orderAmt;

    /**
     * 供应商申请对账金额
     */
    private BigDecimal supplierAmt;

    /**
     * 对账状态
     */
    private String reconciliationStatus;

    /**
     * 对账单确认
     */
    private String billConfirm;

    /**
     * 订单状态
     */
    private String orderStatus;
}
