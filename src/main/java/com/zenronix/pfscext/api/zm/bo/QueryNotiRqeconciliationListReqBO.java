/*
 * Carries the filters for a paged listing of reconciliation statements: statement, purchase-order,
 * external and ERP codes, stock organisation, department, project, confirmer and status, plus
 * start/end pairs bounding order date and reconciliation date. Lombok @Data generates the
 * accessors, and its equals and hashCode cover only the fields declared here, not those inherited
 * from the paging base class.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * desc:历史对账单入参
 */
@Data
public class QueryNotiRqeconciliationListReqBO extends PfscExtReqPageBaseBO {


    /**
     * Fixed serialization version: changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6851226946057290165L;

    /**
     * 对账单号
     */
    private String reconciliationCode;

    /**
     * 采购订单编号
     */
    private String purchaseOrderCode;

    /**
     * 下单日期起始日期
     */
    private Date orderDateStart;

    /**
     * 下单日期结束日期
     */
    private Date orderDateEnd;

    /**
     * 对账日期起始日期
     */
    private Date ReconcilitionDateStart;

    /**
     * 对账日期结束日期
     */
    private Date ReconcilitionDateEnd;

    /**
     * 外部申请单单号
     */
    private String extOrderId;

    /**
     * ERP申请单号
     */
    private String erpOrder;

    /**
     * ERP订单ID
     */
    private String erpOrderNo;

    /**
     * 库存组织Id
     */
    private String stockOrgId;

    /**
     * 库存组织
     */
    private String stockOrgName;

    /**
     * 使用部门ID
     */
    private String useDepartmentId;

    /**
     * 使用部门名称
     */
    private String useDepartmentName;

    /**
     * 采购项目号
     */
    private Long purchaseProjectId;

    /**
     * 账单确认人
     */
    private String billConfirm;

    /**
     * 订单状态
     */
    private String orderStatus;

}
