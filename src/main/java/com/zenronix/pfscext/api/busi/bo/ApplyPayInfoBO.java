/*
 * Serializable holder for a payment application and its filters: status, source, supplier,
 * receiving and paying accounts, amounts, approval and financial state, signature data, dates and
 * notification numbers, with Lombok-generated accessors. Besides single values it has range fields
 * (minPayAmt and maxPayAmt, startDate and endDate, applyDateStart and applyDateEnd) and lists of
 * pay numbers and status codes. A caller sets only the fields it needs and leaves the rest null.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class ApplyPayInfoBO implements Serializable {

    private static final long serialVersionUID = -986303382414966336L;

    /**
     * Several fields come in pairs with a Str companion, such as payStatus and payStatusStr or
     * payChannel and payChannelStr; both are plain fields, and setting one does not fill the
     * other.
     */
    private String payStatusStr;

    private String sourceStr;

    /**
     * 供应商
     */
    private String supplierStr;

    /**
     * 供应商名称
     */
    private String supplierName;

    private String payMathodStr;

    private String recAcctName;

    private String receiptAcctNo;

    private String openBankName;

    private String purchaseName;

    private String applyClosed;

    private String paytableTypeStr;

    private String nextStep;

    private String nextStepName;

    private String payStatus;

    private String payableNo;

    /**
     * 付款金额
     */
    private BigDecimal payAmt;

    private Date applyDate;

    private String source;

    private Long supplierId;

    private String payMathod;

    private Integer paytableType;

    private String financialStatus;

    private String payno;

    private String approvalStatus;

    private String financialStatusDescr;

    private String approvalStatusDescr;

    private Integer payChannel;

    private String payChannelStr;

    private Long operatorId;

    private String operatoerName;

    private String payAcctNo;

    private String ssn;

    /**
     * 备注
     */
    private String remark;

    private String contactNo;

    private String contactName;

    private String supplierNo;

    private Long companyId;

    private String companyName;

    private String orderBy;

    private Long branchCompany;

    private String payVoucher;

    private String payVoucherName;

    /**
     * payNos and the later paynos are two different lists with accessors getPayNos and getPaynos,
     * so a value set on one is not seen through the other.
     */
    private List<String> payNos;

    private Long recOrgId;

    private Long payOrgId;

    private String noticeApplyNo;

    private Integer submitInvoice;

    private BigDecimal payableAtm;

    /**
     * payableAmt and payableAtm above are independent BigDecimal fields, each with its own
     * accessor.
     */
    private BigDecimal payableAmt;

    private BigDecimal liquidatedAmt;

    private String tradeId;

    /**
     * 签名数据
     */
    private String signData;

    private String txHash;

    private String cancelMsg;

    private Date payTime;

    /**
     * Primitive int, so it reads 0 when never set, unlike the boxed Integer fields, which read
     * null.
     */
    private int approvalType;

    private String approvalProcess;

    private String approvalProcessStr;

    private String payType;

    private Long bankAcct;

    private String recieverAcctName;

    private String bankLinkNo;

    private Date paidDate;

    private String stepId;

    private Long approvalFlowCode;

    private Long lastOperator;

    private String billNo;

    private String purchaseOrderCodeLike;

    private String purchaseOrderNameLike;

    /**
     * 最小付款金额
     */
    private BigDecimal minPayAmt;

    /**
     * 最大付款金额
     */
    private BigDecimal maxPayAmt;

    private Date startDate;

    private Date endDate;

    private Date applyDateStart;

    private Date applyDateEnd;

    private List<String> paynos;

    private Long purchaseNo;

    private String purchaserId;

    private String purchaseOrderCode;

    private String notificationNo;

    /**
     * 发货单号
     */
    private String sendGoodsNo;

    private List<String> payStatusCodes;

    private String applyNo;

    private String applyAndNotificationNo;

    /**
     * 操作人姓名
     */
    private String operatorName;
}
