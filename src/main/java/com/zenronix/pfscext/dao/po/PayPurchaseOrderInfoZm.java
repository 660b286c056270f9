/*
 * Serializable bean for a purchase order in this area: ERP order data, project, buyer, supplier
 * and operator units, amounts, status codes for order, reconciliation and payment, and receipt
 * details.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 煤炭专区采购订单信息
 */
@Data
public class PayPurchaseOrderInfoZm implements Serializable {

    private static final long serialVersionUID = -4583512410149445790L;

    private String billConfirm;

    private String downOrderStatus;

    private String erpOrder;

    private String erpOrderNo;

    /**
     * orderId and inspectionId are Strings here, while beans such as PayItemInfo hold them as
     * Long.
     */
    private String orderId;

    private String purchaseOrderCode;

    private Long purchaseProjectId;

    private String stockOrgName;

    private String useDepartmentName;

    private String parentOrderId;

    private String inspectionId;

    private Date orderDate;

    private Long supplierNo;

    private String supplierName;

    /**
     * orderAmt and extAvailableAmt are independent BigDecimals; neither is computed from the
     * other.
     */
    private BigDecimal orderAmt;

    private BigDecimal extAvailableAmt;

    private Long purchaseNo;

    private String purchaseName;

    private Long purchaserId;

    private String purchaserName;

    private String orderStatus;

    private String notificationNo;

    private Integer orderType;

    private Long operUnitNo;

    private String operUnitName;

    private String source;

    private Date recvDate;

    private String recvName;

    private String extOrderId;

    private String purchaseOrderName;

    private String plaAgreementCode;

    private String remark;

    /**
     * reconcilitionStatus and reconciliationStatus are two distinct fields with distinct Lombok
     * accessors; setting one leaves the other unchanged.
     */
    private String reconcilitionStatus;

    private String reconciliationStatus;

    private String purchaseSaleType;

    private Long professionalDepartId;

    private Long serviceDepartId;

    private String payType;

    /**
     * Lombok names the accessors getPayMentType and setPayMentType from this field's spelling.
     */
    private String payMentType;

    private String payStatus;

    private String payModel;

    private Long activityId;

    private Long invoiceId;

    private Date applyDate;
}
