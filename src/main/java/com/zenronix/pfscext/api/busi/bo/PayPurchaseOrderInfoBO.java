/*
 * Holds a purchase order's data for payment handling as a plain bean: order and parent-order keys,
 * supplier and purchaser, amounts, status codes with display strings, the item list, and invoice
 * and payment details. Lombok's @Data generates accessors, equals, hashCode and toString over
 * every instance field, and the class holds no other logic.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class PayPurchaseOrderInfoBO implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 247464714449424974L;
    private String parentOrderId;

    private String orderId;

    private String inspectionId;

    /**
     * Lombok accessors pass Date references through, so changing a returned Date also changes this
     * object.
     */
    private Date orderDate;

    /**
     * Wrapper types may be null, and unboxing a null Long or Integer into a primitive throws
     * NullPointerException.
     */
    private Long supplierNo;
    private String supplierName;

    /**
     * Generated equals compares BigDecimal with scale, so amounts of 1.0 and 1.00 make otherwise
     * identical objects unequal.
     */
    private BigDecimal orderAmt;

    private BigDecimal extAvailableAmt;

    private Long purchaseNo;
    private String purchaseName;

    private Long purchaserId;

    private String orderStatus;

    private String notificationNo;

    private String purchaserName;

    private Integer orderType;

    private Long operUnitNo;

    private String operUnitName;

    private Long purchaseProjectId;
    private String purchaseProjectName;

    private String source;

    private String orderBy;

    private Date recvDate;
    private Long recvId;
    private String recvName;
    private String extOrderId;
    private String purchaseOrderCode;
    private String purchaseOrderName;
    private String plaAgreementCode;

    //订单详情信息

    private String orderStatusStr=null;
    private String remark;
    /**
     * Stays null until set, so readers must handle a missing list, not only an empty one.
     */
    private List<PayItemInfoExtVO> itemInfos = null;

    private String sourceDescr;

    /**
     * The reconcilition and reconciliation pairs are separate fields: setting one leaves the other
     * unchanged, and both count in equals.
     */
    private String reconcilitionStatus;
    private String reconcilitionStatusStr=null;

    private String reconciliationStatus;
    private String reconciliationStatusStr=null;
    private String purchaseSaleType;
    private String purchaseSaleTypeStr;

    private Long professionalDepartId;
    private String professionalDepartDescr;
    private Long serviceDepartId;
    private String serviceDepartDescr;
    private String orderStatus2Descr;
    private String branchCompanyName;
    private String payType;
    private String payTypeStr;
    private String receiveInvoicePhone;
    private String receiveInvoiceEmail;

    private Long purchaseOrderId;

    /**
     * Distinct from payType above, with generated accessors getPayMentType and setPayMentType.
     */
    private String payMentType;
    private String payStatus;
    private String payStatusStr;

    private String handUpStatus;
    private String handUpStatusName;
    private String payModel;
    private String payModelStr;

    private Long activityId;
    private String activityCode;
    private String activityName;
    private String nextStep;
    private String nextStepName;
    private String drawerName;
    /**
     * Shares the reference behaviour of orderDate, as recvDate does.
     */
    private Date applyDate;
    private String rejectReason;

    private Long invoiceId;

    /**
     * 下游订单状态描述
     */
    private String downOrderStatusStr;

    /**
     * 是否生成erp
     */
    private String erpOrder;

    /**
     * 账单是否确认
     */
    private String billConfirmStr;
}
