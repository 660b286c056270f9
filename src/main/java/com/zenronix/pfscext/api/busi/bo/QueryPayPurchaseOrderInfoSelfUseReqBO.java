/*
 * Request for a paged query of pay purchase orders, carrying the page settings from
 * PfscExtReqPageBaseBO plus filter fields. Lombok generates the accessors, and equals and hashCode
 * also compare the inherited fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayPurchaseOrderInfoSelfUseReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -149082959554802638L;

    /**
     * End of the order date range. Its start, orderDateStart, is declared further down, and the
     * pair sits beside the single orderDate value.
     */
    private Date orderDateEnd;

    private Long supplierNo;

    private Long purchaseNo;

    /**
     * Sorting can be given as sortName with sortOrder or as the separate orderBy string, and the
     * class itself does not reconcile the two.
     */
    private String sortName;

    private String sortOrder;

    private Date orderDateStart;

    /**
     * Receive date range, with recvDate below holding a single receive date.
     */
    private Date recvDateStart;

    private Date recvDateEnd;

    private Long parentOrderId;

    private Long orderId;

    private Long inspectionId;

    private Date orderDate;

    /**
     * 供应商名称
     */
    private String supplierName;

    private BigDecimal orderAmt;

    private String purchaseName;

    private Long purchaserId;

    private String orderStatus;

    private String notificationNo;

    private String purchaserName;

    private Integer orderType;

    private Long operUnitNo;

    private String operUnitName;

    private Long purchaseProjectId;

    private String source;

    private String orderBy;

    private Date recvDate;

    private String extOrderId;

    private String purchaseOrderCode;

    /**
     * 采购单名称
     */
    private String purchaseOrderName;

    private String plaAgreementCode;

    /**
     * 备注
     */
    private String remark;

    private String reconcilitionStatus;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private String purchaseSaleType;

    /**
     * A second status string kept apart from orderStatus, and both may be set at once.
     */
    private String orderStatus2;

    private String orderSource;

    private Long branchCompany;

    private String payType;

    private String erpOrder;

    private String erpOrderNo;

    private String stockOrgId;

    private String stockOrgName;

    private String useDepartmentId;

    private String useDepartmentName;

    private String reconciliationCode;

    private String contactName;
}
