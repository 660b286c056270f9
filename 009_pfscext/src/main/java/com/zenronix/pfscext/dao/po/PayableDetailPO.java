/*
 * Mutable Lombok data holder for one payable record: amounts, supplier, order and approval
 * details, and dates. It also carries list fields and paired Start/End fields beside the single
 * values, and it has no logic of its own.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PayableDetailPO {

    private String payableNo;
    private Long operatorId;
    private String notificationNo;
    private String source;
    private Long supplierId;
    private String supplierName;
    /**
     * The generated equals compares BigDecimal amounts by scale as well as value, so 1.0 and 1.00
     * make two objects unequal.
     */
    private BigDecimal payableAmt;
    private BigDecimal paidAmt;
    private BigDecimal pendingAmt;
    /**
     * Date fields are mutable, and the generated getters and setters hand out and store the same
     * instance.
     */
    private Date paidDate;
    private String payableStatus;
    private String purchaseOrderCode;
    private List<String> purchaseOrderCodeList;
    private String purchaseOrderName;
    private String plaAgreementCode;
    private Long orderId;
    private String payType;
    private BigDecimal needAgainstAmt;
    private Date createDate;
    private String orderBy;
    private List<Long> orderIdList;
    private Long professionalDepartId;
    private Long serviceDepartId;
    private Long inspectionId;
    private Long branchCompany;
    private Long purchaseNo;
    private Long contractId;
    private Integer paymentDays;
    private Integer paymentDaysStart;
    private Integer paymentDaysEnd;
    private BigDecimal overduePenalty;
    private Integer overdueDays;
    private Integer approveStatus;
    private Integer approveResult;
    private Long approveUserId;
    private String approveUserName;
    private Date approveTime;
    private Date approveTimeStart;
    private Date approveTimeEnd;
    private String purchaseName;
    private Integer payableType;
    private List<Integer> payableTypes;
    private String applyNo;
    private Integer overdueDaysStart;
    private Integer overdueDaysEnd;
    private BigDecimal orderAmt;
    private List<String> payableNos;
    private Integer busiModel;
    private String sendGoodsNo;
    private String mobile;
    private Long recOrgId;
    private Long payOrgId;
    private String noticeApplyNo;
    private Integer effectiveStatus;
    private String effectiveStatusStr;
    private String remarks;
    private String outPurchaseOrderNo;
    private Long memberId;
    private String memberName;
    private BigDecimal bondAmt;
    private String payno;
    private BigDecimal adjustedAmt;
}
