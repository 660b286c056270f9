/*
 * Serializable flat record of one sale order's ids, codes, date, amount, status, supplier,
 * purchaser, project, operating unit and apply or bill numbers. Lombok generates accessors, and
 * equals and hashCode compare only the fields declared here, because there is no superclass.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class SaleOrderInfoForApply implements Serializable {

    private static final long serialVersionUID = 776306692419880530L;

    /**
     * Text kept beside the orderStatus code below; setting one does not update the other.
     */
    private String orderStatusDesc;

    private Long orderId;

    private Long inspectionId;

    private Long purchaseOrderId;

    private String purchaseOrderCode;

    private String saleOrderCode;

    private String saleOrderName;

    private String extOrderId;

    private Date orderDate;

    /**
     * BigDecimal, so the amount is held exactly rather than as a binary floating value.
     */
    private BigDecimal orderAmt;

    private String orderStatus;

    private Long supplierNo;

    private String supplierName;

    private Long purchaseNo;

    private String purchaseName;

    private Long purchaserId;

    private String purchaserName;

    private Long purchaseProjectId;

    private String purchaseProjectName;

    private Long operUnitNo;

    private String operUnitName;

    private String source;

    private String busiModel;

    private String orderCategory;

    private String payType;

    private Long activityId;

    private String applyNo;

    private String billNo;

    private Date recvDate;
}
