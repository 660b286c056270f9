/*
 * Holds one payable record as a flat bag of values: the payable number and status, supplier and
 * department identifiers, payable, paid, pending and in-transit amounts, approval data, and links
 * to purchase, contract and sale records. Each value sits in its own private field with a plain
 * getter and setter, and no method checks, derives or links one field to another. The equals,
 * hashCode and toString methods each read every field through its getter, in declaration order.
 * Two instances are therefore equal only when every field matches, including display labels and
 * the sort field. Because it implements Serializable, instances can cross process or cache
 * boundaries as long as field types stay serializable.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable value holder with a no-argument constructor (the implicit default), so callers build it
 * empty and fill it through setters; every field starts as null, including the numeric wrapper
 * types, so readers must handle null amounts, ids and dates rather than assume zero.
 */
public class PayableDetailBO implements Serializable {
    /**
     * Fixed stream version identifier for Java serialization; keeping it unchanged lets streams
     * written earlier still deserialize after compatible field additions, while changing it makes
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7068743318047401778L;
    /** 申请日期 */
    private Date applyDate;
    /** 协议支付方式 */
    private String agreePayTpe;
    /** 协议支付方式中文 */
    private String agreePayTpeStr;
    /** 应付单号 */
    private String payableNo;
    /** 操作人 */
    private Long operatorId;
    /** 收款商户单号 */
    private String notificationNo;
    /** 创建来源 */
    private String source;
    /** 供应商Id */
    private Long supplierId;
    /** 供应商名称 */
    private String supplierName;
    /** 应付金额 */
    private BigDecimal payableAmt;
    /** 已付金额 */
    private BigDecimal paidAmt;
    /** 待付金额 */
    private BigDecimal pendingAmt;
    /** 支付时间 */
    private Date paidDate;
    /** 应付单状态 */
    private String payableStatus;
    /** 专业部ID */
    private Long professionalDepartId;
    /** 专业部名称 */
    private String professionalDepartDescr;
    /** 业务部ID */
    private Long serviceDepartId;
    /** 业务部名称 */
    private String serviceDepartDescr;
    /** 采购单编码 */
    private String purchaseOrderCode;
    /** 采购单名称 */
    private String purchaseOrderName;

    /** 采购总协议号code */
    private String plaAgreementCode;

    /** 检验单Id */
    private Long inspectionId;
    /** 应付明细ID */
    private String orderId;
    /** 付款类型 */
    private String payType;
    /** 还需核销金额 */
    private BigDecimal needAgainstAmt;
    /** 创建时间 */
    private Date createDate;
    /** 排序 */
    private String orderBy;
    /** 创建来源 */
    private String sourceStr;
    /** 供应商 */
    private String supplierStr;
    /** 应付单状态 */
    private String payableStatusStr;
    /** 操作人 */
    private String operatorStr;
    /** 付款类型 */
    private String payTypeStr;
    /** 在途金额 */
    private BigDecimal payingAmt;
    /** 全部在途 */
    private String allInPaying;
    /** 付款类型名称 */
    private String payTypeName;
    /** 项目期号或分公司（解析的方式） */
    private String branchCompanyName;
    /** 应收金额 */
    private String toReceiveAmt;
    /** 已收金额 */
    private String receivedAmt;
    /** 应收单备注 */
    private String receiveRemark;
    /** 合同ID */
    private Long contractId;
    /** 账期 */
    private Integer paymentDays;
    /** 逾期违约金 */
    private BigDecimal overduePenalty;
    /** 逾期天数 */
    private Integer overdueDays;
    /** 审核状态 */
    private Integer approveStatus;
    /** 审核状态中文 */
    private String approveStatusStr;
    /** 审核结果 */
    private Integer approveResult;
    /** 审核结果中文 */
    private String approveResultStr;
    /** 审核人ID */
    private Long approveUserId;
    /** 审核人名称 */
    private String approveUserName;
    /** 审核时间 */
    private Date approveTime;
    /** 采购方名称 */
    private String purchaseName;
    /** 应付单类型 */
    private Integer payableType;
    /** 应付单类型中文 */
    private String payableTypeStr;
    /** 应付申请单号 */
    private String applyNo;
    /** 订单金额 */
    private BigDecimal orderAmt;
    /** 订单性质 */
    private String receiptProp;
    /** 销售单id */
    private Long saleVoucherId;
    /** 采购单No **/
    private Long purchaseNo;
    /** 采购单id */
    private Long purchaseOrderId;
    /** 外系统申请付款单No */
    private String extApplyPayNo;

    /**
     * Returns the stored Date reference itself, not a copy, so a caller that calls setTime on the
     * result changes this object's state and therefore its equals and hashCode outcome.
     */
    public Date getApplyDate() {
        return applyDate;
    }

    /**
     * Returns the raw payment-method code as stored; its readable label is kept separately in
     * agreePayTpeStr, and nothing here keeps the two in step.
     */
    public String getAgreePayTpe() {
        return agreePayTpe;
    }

    public String getAgreePayTpeStr() {
        return agreePayTpeStr;
    }

    /**
     * Returns the payable number as a String; it is only one of the fields compared in equals, so
     * two objects with the same payable number but any other differing field are not equal.
     */
    public String getPayableNo() {
        return payableNo;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public String getSource() {
        return source;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Returns the payable amount exactly as set; BigDecimal is immutable, so sharing the reference
     * cannot change this object, but its scale is kept and affects equals.
     */
    public BigDecimal getPayableAmt() {
        return payableAmt;
    }

    public BigDecimal getPaidAmt() {
        return paidAmt;
    }

    /**
     * Returns whatever pending amount was last set; the class never computes it from payableAmt
     * minus paidAmt, so those three values are only as consistent as the code that filled them.
     */
    public BigDecimal getPendingAmt() {
        return pendingAmt;
    }

    public Date getPaidDate() {
        return paidDate;
    }

    /**
     * Returns the status code as a String; the matching display text lives in payableStatusStr and
     * is set independently.
     */
    public String getPayableStatus() {
        return payableStatus;
    }

    public Long getProfessionalDepartId() {
        return professionalDepartId;
    }

    public String getProfessionalDepartDescr() {
        return professionalDepartDescr;
    }

    public Long getServiceDepartId() {
        return serviceDepartId;
    }

    public String getServiceDepartDescr() {
        return serviceDepartDescr;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public String getPurchaseOrderName() {
        return purchaseOrderName;
    }

    public String getPlaAgreementCode() {
        return plaAgreementCode;
    }

    public Long getInspectionId() {
        return inspectionId;
    }

    /**
     * Returns orderId as a String even though other identifiers in this class are Long, so
     * comparisons against numeric ids need an explicit conversion by the caller.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public BigDecimal getNeedAgainstAmt() {
        return needAgainstAmt;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Returns the sort directive stored on the record; it is part of equality, so two otherwise
     * identical records with different orderBy values compare unequal.
     */
    public String getOrderBy() {
        return orderBy;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public String getSupplierStr() {
        return supplierStr;
    }

    public String getPayableStatusStr() {
        return payableStatusStr;
    }

    public String getOperatorStr() {
        return operatorStr;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    /**
     * Returns the in-transit amount as set; like the other amounts it may be null when never
     * filled, so arithmetic on it needs a null check first.
     */
    public BigDecimal getPayingAmt() {
        return payingAmt;
    }

    public String getAllInPaying() {
        return allInPaying;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getBranchCompanyName() {
        return branchCompanyName;
    }

    /**
     * Returns the to-receive amount as a String rather than a BigDecimal, so numeric work needs
     * parsing, and text such as "10" and "10.00" are different values for equals.
     */
    public String getToReceiveAmt() {
        return toReceiveAmt;
    }

    public String getReceivedAmt() {
        return receivedAmt;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public Long getContractId() {
        return contractId;
    }

    /**
     * Returns the payment term as a boxed Integer; unboxing it into an int throws
     * NullPointerException when the field was never set.
     */
    public Integer getPaymentDays() {
        return paymentDays;
    }

    public BigDecimal getOverduePenalty() {
        return overduePenalty;
    }

    public Integer getOverdueDays() {
        return overdueDays;
    }

    /**
     * Returns the approval status code; its label is held separately in approveStatusStr, and both
     * take part in equals.
     */
    public Integer getApproveStatus() {
        return approveStatus;
    }

    public String getApproveStatusStr() {
        return approveStatusStr;
    }

    public Integer getApproveResult() {
        return approveResult;
    }

    public String getApproveResultStr() {
        return approveResultStr;
    }

    public Long getApproveUserId() {
        return approveUserId;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public Date getApproveTime() {
        return approveTime;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public Integer getPayableType() {
        return payableType;
    }

    public String getPayableTypeStr() {
        return payableTypeStr;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public String getReceiptProp() {
        return receiptProp;
    }

    public Long getSaleVoucherId() {
        return saleVoucherId;
    }

    /**
     * Returns purchaseNo, which is held as a Long, unlike the String payable and apply numbers, so
     * callers must match its type when comparing.
     */
    public Long getPurchaseNo() {
        return purchaseNo;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public String getExtApplyPayNo() {
        return extApplyPayNo;
    }

    /**
     * Stores the caller's Date reference without copying, so later changes the caller makes to
     * that Date also show up here.
     */
    public void setApplyDate(Date applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Sets only the code; callers that show labels must also call setAgreePayTpeStr, since no
     * setter fills one field from another.
     */
    public void setAgreePayTpe(String agreePayTpe) {
        this.agreePayTpe = agreePayTpe;
    }

    public void setAgreePayTpeStr(String agreePayTpeStr) {
        this.agreePayTpeStr = agreePayTpeStr;
    }

    /**
     * Accepts any String including null or empty; no format or uniqueness rule is checked here.
     */
    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Stores the amount with its scale unchanged; setting 100.0 on one object and 100.00 on
     * another makes them unequal under equals even though compareTo gives 0.
     */
    public void setPayableAmt(BigDecimal payableAmt) {
        this.payableAmt = payableAmt;
    }

    /**
     * Does not adjust pendingAmt or payingAmt; callers that change the paid amount must update the
     * related amounts themselves if they need them consistent.
     */
    public void setPaidAmt(BigDecimal paidAmt) {
        this.paidAmt = paidAmt;
    }

    /**
     * Overwrites the pending amount directly; nothing checks it against payableAmt and paidAmt, so
     * a value of 30 with payable 100 and paid 50 is accepted as is.
     */
    public void setPendingAmt(BigDecimal pendingAmt) {
        this.pendingAmt = pendingAmt;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    /**
     * Changes only the code; payableStatusStr keeps its previous label until set separately, so a
     * record can carry a new code with an old label.
     */
    public void setPayableStatus(String payableStatus) {
        this.payableStatus = payableStatus;
    }

    public void setProfessionalDepartId(Long professionalDepartId) {
        this.professionalDepartId = professionalDepartId;
    }

    public void setProfessionalDepartDescr(String professionalDepartDescr) {
        this.professionalDepartDescr = professionalDepartDescr;
    }

    public void setServiceDepartId(Long serviceDepartId) {
        this.serviceDepartId = serviceDepartId;
    }

    public void setServiceDepartDescr(String serviceDepartDescr) {
        this.serviceDepartDescr = serviceDepartDescr;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public void setPurchaseOrderName(String purchaseOrderName) {
        this.purchaseOrderName = purchaseOrderName;
    }

    public void setPlaAgreementCode(String plaAgreementCode) {
        this.plaAgreementCode = plaAgreementCode;
    }

    public void setInspectionId(Long inspectionId) {
        this.inspectionId = inspectionId;
    }

    /**
     * Takes the id as a String; a null or empty value is stored as given.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setNeedAgainstAmt(BigDecimal needAgainstAmt) {
        this.needAgainstAmt = needAgainstAmt;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Changing the sort directive changes equals and hashCode, so an instance already used as a
     * key in a hash-based collection should not be modified this way.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public void setSupplierStr(String supplierStr) {
        this.supplierStr = supplierStr;
    }

    public void setPayableStatusStr(String payableStatusStr) {
        this.payableStatusStr = payableStatusStr;
    }

    public void setOperatorStr(String operatorStr) {
        this.operatorStr = operatorStr;
    }

    /**
     * Sets the payment-type label alone; the code in payType and the name in payTypeName are
     * separate fields with their own setters.
     */
    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setPayingAmt(BigDecimal payingAmt) {
        this.payingAmt = payingAmt;
    }

    public void setAllInPaying(String allInPaying) {
        this.allInPaying = allInPaying;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setBranchCompanyName(String branchCompanyName) {
        this.branchCompanyName = branchCompanyName;
    }

    /**
     * Stores the to-receive amount as text; no parsing or numeric check happens, so any String,
     * including a non-numeric one, is accepted.
     */
    public void setToReceiveAmt(String toReceiveAmt) {
        this.toReceiveAmt = toReceiveAmt;
    }

    public void setReceivedAmt(String receivedAmt) {
        this.receivedAmt = receivedAmt;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    /**
     * Accepts null, which later unboxing into int would turn into a NullPointerException.
     */
    public void setPaymentDays(Integer paymentDays) {
        this.paymentDays = paymentDays;
    }

    /**
     * Stores the penalty as given; nothing here derives it from overdueDays or any rate.
     */
    public void setOverduePenalty(BigDecimal overduePenalty) {
        this.overduePenalty = overduePenalty;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    /**
     * Sets the approval status code only; approveStatusStr, approveResult and approveResultStr are
     * independent and must be filled by their own setters.
     */
    public void setApproveStatus(Integer approveStatus) {
        this.approveStatus = approveStatus;
    }

    public void setApproveStatusStr(String approveStatusStr) {
        this.approveStatusStr = approveStatusStr;
    }

    public void setApproveResult(Integer approveResult) {
        this.approveResult = approveResult;
    }

    public void setApproveResultStr(String approveResultStr) {
        this.approveResultStr = approveResultStr;
    }

    public void setApproveUserId(Long approveUserId) {
        this.approveUserId = approveUserId;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    /**
     * Keeps the caller's Date instance, so mutating it afterwards alters this record's approval
     * time.
     */
    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public void setPayableType(Integer payableType) {
        this.payableType = payableType;
    }

    public void setPayableTypeStr(String payableTypeStr) {
        this.payableTypeStr = payableTypeStr;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public void setReceiptProp(String receiptProp) {
        this.receiptProp = receiptProp;
    }

    public void setSaleVoucherId(Long saleVoucherId) {
        this.saleVoucherId = saleVoucherId;
    }

    /**
     * Takes a Long; passing null clears the value and it will print as "null" in toString.
     */
    public void setPurchaseNo(Long purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    /**
     * Last of the setters; like all others it assigns directly with no validation or side effects.
     */
    public void setExtApplyPayNo(String extApplyPayNo) {
        this.extApplyPayNo = extApplyPayNo;
    }

    /**
     * Compares field by field through the getters and returns false at the first mismatch, so cost
     * grows with the number of equal leading fields and a subclass that overrides a getter changes
     * what is compared.
     */
    public boolean equals(final Object o) {
        // Same reference short-circuits to true, which also makes the method reflexive without
        // reading any field.
        if (o == this) return true;
        // A null argument fails this instanceof test, so equals(null) returns false instead of
        // throwing.
        if (!(o instanceof PayableDetailBO)) return false;
        final PayableDetailBO other = (PayableDetailBO) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // demand its own type can refuse, which keeps equals symmetric across the class and its
        // subclasses.
        if (!other.canEqual((Object) this)) return false;
        // Each field follows the same pattern: two nulls match, a null and a non-null differ,
        // otherwise the value's own equals decides.
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        // Date equality compares the millisecond instants, so two dates on the same day but with
        // different times are unequal.
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate)) return false;
        final Object this$agreePayTpe = this.getAgreePayTpe();
        final Object other$agreePayTpe = other.getAgreePayTpe();
        if (this$agreePayTpe == null ? other$agreePayTpe != null : !this$agreePayTpe.equals(other$agreePayTpe))
            return false;
        final Object this$agreePayTpeStr = this.getAgreePayTpeStr();
        final Object other$agreePayTpeStr = other.getAgreePayTpeStr();
        if (this$agreePayTpeStr == null ? other$agreePayTpeStr != null : !this$agreePayTpeStr.equals(other$agreePayTpeStr))
            return false;
        final Object this$payableNo = this.getPayableNo();
        final Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo))
            return false;
        final Object this$operatorId = this.getOperatorId();
        final Object other$operatorId = other.getOperatorId();
        if (this$operatorId == null ? other$operatorId != null : !this$operatorId.equals(other$operatorId))
            return false;
        final Object this$notificationNo = this.getNotificationNo();
        final Object other$notificationNo = other.getNotificationNo();
        if (this$notificationNo == null ? other$notificationNo != null : !this$notificationNo.equals(other$notificationNo))
            return false;
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        final Object this$supplierId = this.getSupplierId();
        final Object other$supplierId = other.getSupplierId();
        if (this$supplierId == null ? other$supplierId != null : !this$supplierId.equals(other$supplierId))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        // BigDecimal equals considers scale, so a payable amount of 5.0 does not match 5.00 here;
        // callers needing numeric equality must normalise scale before comparing records.
        final Object this$payableAmt = this.getPayableAmt();
        final Object other$payableAmt = other.getPayableAmt();
        if (this$payableAmt == null ? other$payableAmt != null : !this$payableAmt.equals(other$payableAmt))
            return false;
        final Object this$paidAmt = this.getPaidAmt();
        final Object other$paidAmt = other.getPaidAmt();
        if (this$paidAmt == null ? other$paidAmt != null : !this$paidAmt.equals(other$paidAmt)) return false;
        final Object this$pendingAmt = this.getPendingAmt();
        final Object other$pendingAmt = other.getPendingAmt();
        if (this$pendingAmt == null ? other$pendingAmt != null : !this$pendingAmt.equals(other$pendingAmt))
            return false;
        final Object this$paidDate = this.getPaidDate();
        final Object other$paidDate = other.getPaidDate();
        // Paid dates are compared to the millisecond, like the other Date fields.
        if (this$paidDate == null ? other$paidDate != null : !this$paidDate.equals(other$paidDate)) return false;
        final Object this$payableStatus = this.getPayableStatus();
        final Object other$payableStatus = other.getPayableStatus();
        if (this$payableStatus == null ? other$payableStatus != null : !this$payableStatus.equals(other$payableStatus))
            return false;
        final Object this$professionalDepartId = this.getProfessionalDepartId();
        final Object other$professionalDepartId = other.getProfessionalDepartId();
        if (this$professionalDepartId == null ? other$professionalDepartId != null : !this$professionalDepartId.equals(other$professionalDepartId))
            return false;
        final Object this$professionalDepartDescr = this.getProfessionalDepartDescr();
        final Object other$professionalDepartDescr = other.getProfessionalDepartDescr();
        if (this$professionalDepartDescr == null ? other$professionalDepartDescr != null : !this$professionalDepartDescr.equals(other$professionalDepartDescr))
            return false;
        final Object this$serviceDepartId = this.getServiceDepartId();
        final Object other$serviceDepartId = other.getServiceDepartId();
        if (this$serviceDepartId == null ? other$serviceDepartId != null : !this$serviceDepartId.equals(other$serviceDepartId))
            return false;
        final Object this$serviceDepartDescr = this.getServiceDepartDescr();
        final Object other$serviceDepartDescr = other.getServiceDepartDescr();
        if (this$serviceDepartDescr == null ? other$serviceDepartDescr != null : !this$serviceDepartDescr.equals(other$serviceDepartDescr))
            return false;
        final Object this$purchaseOrderCode = this.getPurchaseOrderCode();
        final Object other$purchaseOrderCode = other.getPurchaseOrderCode();
        if (this$purchaseOrderCode == null ? other$purchaseOrderCode != null : !this$purchaseOrderCode.equals(other$purchaseOrderCode))
            return false;
        final Object this$purchaseOrderName = this.getPurchaseOrderName();
        final Object other$purchaseOrderName = other.getPurchaseOrderName();
        if (this$purchaseOrderName == null ? other$purchaseOrderName != null : !this$purchaseOrderName.equals(other$purchaseOrderName))
            return false;
        final Object this$plaAgreementCode = this.getPlaAgreementCode();
        final Object other$plaAgreementCode = other.getPlaAgreementCode();
        if (this$plaAgreementCode == null ? other$plaAgreementCode != null : !this$plaAgreementCode.equals(other$plaAgreementCode))
            return false;
        final Object this$inspectionId = this.getInspectionId();
        final Object other$inspectionId = other.getInspectionId();
        if (this$inspectionId == null ? other$inspectionId != null : !this$inspectionId.equals(other$inspectionId))
            return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$needAgainstAmt = this.getNeedAgainstAmt();
        final Object other$needAgainstAmt = other.getNeedAgainstAmt();
        if (this$needAgainstAmt == null ? other$needAgainstAmt != null : !this$needAgainstAmt.equals(other$needAgainstAmt))
            return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        // The sort directive is compared like a data field, so records that differ only in orderBy
        // are unequal.
        final Object this$orderBy = this.getOrderBy();
        final Object other$orderBy = other.getOrderBy();
        if (this$orderBy == null ? other$orderBy != null : !this$orderBy.equals(other$orderBy)) return false;
        // Display labels such as sourceStr are compared too, so two records with the same codes
        // but different label text are unequal.
        final Object this$sourceStr = this.getSourceStr();
        final Object other$sourceStr = other.getSourceStr();
        if (this$sourceStr == null ? other$sourceStr != null : !this$sourceStr.equals(other$sourceStr)) return false;
        final Object this$supplierStr = this.getSupplierStr();
        final Object other$supplierStr = other.getSupplierStr();
        if (this$supplierStr == null ? other$supplierStr != null : !this$supplierStr.equals(other$supplierStr))
            return false;
        final Object this$payableStatusStr = this.getPayableStatusStr();
        final Object other$payableStatusStr = other.getPayableStatusStr();
        if (this$payableStatusStr == null ? other$payableStatusStr != null : !this$payableStatusStr.equals(other$payableStatusStr))
            return false;
        final Object this$operatorStr = this.getOperatorStr();
        final Object other$operatorStr = other.getOperatorStr();
        if (this$operatorStr == null ? other$operatorStr != null : !this$operatorStr.equals(other$operatorStr))
            return false;
        final Object this$payTypeStr = this.getPayTypeStr();
        final Object other$payTypeStr = other.getPayTypeStr();
        if (this$payTypeStr == null ? other$payTypeStr != null : !this$payTypeStr.equals(other$payTypeStr))
            return false;
        final Object this$payingAmt = this.getPayingAmt();
        final Object other$payingAmt = other.getPayingAmt();
        if (this$payingAmt == null ? other$payingAmt != null : !this$payingAmt.equals(other$payingAmt)) return false;
        final Object this$allInPaying = this.getAllInPaying();
        final Object other$allInPaying = other.getAllInPaying();
        if (this$allInPaying == null ? other$allInPaying != null : !this$allInPaying.equals(other$allInPaying))
            return false;
        final Object this$payTypeName = this.getPayTypeName();
        final Object other$payTypeName = other.getPayTypeName();
        if (this$payTypeName == null ? other$payTypeName != null : !this$payTypeName.equals(other$payTypeName))
            return false;
        final Object this$branchCompanyName = this.getBranchCompanyName();
        final Object other$branchCompanyName = other.getBranchCompanyName();
        if (this$branchCompanyName == null ? other$branchCompanyName != null : !this$branchCompanyName.equals(other$branchCompanyName))
            return false;
        // Amounts held as Strings compare as text: "10" and "10.0" differ, and leading or trailing
        // spaces also cause a mismatch.
        final Object this$toReceiveAmt = this.getToReceiveAmt();
        final Object other$toReceiveAmt = other.getToReceiveAmt();
        if (this$toReceiveAmt == null ? other$toReceiveAmt != null : !this$toReceiveAmt.equals(other$toReceiveAmt))
            return false;
        final Object this$receivedAmt = this.getReceivedAmt();
        final Object other$receivedAmt = other.getReceivedAmt();
        if (this$receivedAmt == null ? other$receivedAmt != null : !this$receivedAmt.equals(other$receivedAmt))
            return false;
        final Object this$receiveRemark = this.getReceiveRemark();
        final Object other$receiveRemark = other.getReceiveRemark();
        if (this$receiveRemark == null ? other$receiveRemark != null : !this$receiveRemark.equals(other$receiveRemark))
            return false;
        final Object this$contractId = this.getContractId();
        final Object other$contractId = other.getContractId();
        if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
            return false;
        final Object this$paymentDays = this.getPaymentDays();
        final Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays))
            return false;
        // The penalty is a BigDecimal, so scale matters here just as for the other amount fields.
        final Object this$overduePenalty = this.getOverduePenalty();
        final Object other$overduePenalty = other.getOverduePenalty();
        if (this$overduePenalty == null ? other$overduePenalty != null : !this$overduePenalty.equals(other$overduePenalty))
            return false;
        final Object this$overdueDays = this.getOverdueDays();
        final Object other$overdueDays = other.getOverdueDays();
        if (this$overdueDays == null ? other$overdueDays != null : !this$overdueDays.equals(other$overdueDays))
            return false;
        final Object this$approveStatus = this.getApproveStatus();
        final Object other$approveStatus = other.getApproveStatus();
        if (this$approveStatus == null ? other$approveStatus != null : !this$approveStatus.equals(other$approveStatus))
            return false;
        final Object this$approveStatusStr = this.getApproveStatusStr();
        final Object other$approveStatusStr = other.getApproveStatusStr();
        if (this$approveStatusStr == null ? other$approveStatusStr != null : !this$approveStatusStr.equals(other$approveStatusStr))
            return false;
        final Object this$approveResult = this.getApproveResult();
        final Object other$approveResult = other.getApproveResult();
        if (this$approveResult == null ? other$approveResult != null : !this$approveResult.equals(other$approveResult))
            return false;
        final Object this$approveResultStr = this.getApproveResultStr();
        final Object other$approveResultStr = other.getApproveResultStr();
        if (this$approveResultStr == null ? other$approveResultStr != null : !this$approveResultStr.equals(other$approveResultStr))
            return false;
        final Object this$approveUserId = this.getApproveUserId();
        final Object other$approveUserId = other.getApproveUserId();
        if (this$approveUserId == null ? other$approveUserId != null : !this$approveUserId.equals(other$approveUserId))
            return false;
        final Object this$approveUserName = this.getApproveUserName();
        final Object other$approveUserName = other.getApproveUserName();
        if (this$approveUserName == null ? other$approveUserName != null : !this$approveUserName.equals(other$approveUserName))
            return false;
        final Object this$approveTime = this.getApproveTime();
        final Object other$approveTime = other.getApproveTime();
        if (this$approveTime == null ? other$approveTime != null : !this$approveTime.equals(other$approveTime))
            return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$payableType = this.getPayableType();
        final Object other$payableType = other.getPayableType();
        if (this$payableType == null ? other$payableType != null : !this$payableType.equals(other$payableType))
            return false;
        final Object this$payableTypeStr = this.getPayableTypeStr();
        final Object other$payableTypeStr = other.getPayableTypeStr();
        if (this$payableTypeStr == null ? other$payableTypeStr != null : !this$payableTypeStr.equals(other$payableTypeStr))
            return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$orderAmt = this.getOrderAmt();
        final Object other$orderAmt = other.getOrderAmt();
        if (this$orderAmt == null ? other$orderAmt != null : !this$orderAmt.equals(other$orderAmt)) return false;
        final Object this$receiptProp = this.getReceiptProp();
        final Object other$receiptProp = other.getReceiptProp();
        if (this$receiptProp == null ? other$receiptProp != null : !this$receiptProp.equals(other$receiptProp))
            return false;
        final Object this$saleVoucherId = this.getSaleVoucherId();
        final Object other$saleVoucherId = other.getSaleVoucherId();
        if (this$saleVoucherId == null ? other$saleVoucherId != null : !this$saleVoucherId.equals(other$saleVoucherId))
            return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        final Object this$purchaseOrderId = this.getPurchaseOrderId();
        final Object other$purchaseOrderId = other.getPurchaseOrderId();
        if (this$purchaseOrderId == null ? other$purchaseOrderId != null : !this$purchaseOrderId.equals(other$purchaseOrderId))
            return false;
        final Object this$extApplyPayNo = this.getExtApplyPayNo();
        final Object other$extApplyPayNo = other.getExtApplyPayNo();
        if (this$extApplyPayNo == null ? other$extApplyPayNo != null : !this$extApplyPayNo.equals(other$extApplyPayNo))
            return false;
        // Reached only when every field matched under the null-aware comparison above.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass; subclasses that add fields can
     * override it to return true only for their own type so that mixed comparisons stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PayableDetailBO;
    }

    /**
     * Folds every field's hash into one int in the same order equals checks them, so objects equal
     * under equals always produce the same hash.
     */
    public int hashCode() {
        // Multiplier applied before each field is added; int arithmetic wraps silently on
        // overflow, which is expected and keeps the result in range.
        final int PRIME = 59;
        // Starting value of 1 means an instance with every field null gets the same hash as any
        // other all-null instance.
        int result = 1;
        final Object $applyDate = this.getApplyDate();
        // A null field adds 43 instead of a hash; with applyDate null the result becomes 1 × 59 +
        // 43 = 102, and a null agreePayTpe next gives 102 × 59 + 43 = 6061.
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $agreePayTpe = this.getAgreePayTpe();
        result = result * PRIME + ($agreePayTpe == null ? 43 : $agreePayTpe.hashCode());
        final Object $agreePayTpeStr = this.getAgreePayTpeStr();
        result = result * PRIME + ($agreePayTpeStr == null ? 43 : $agreePayTpeStr.hashCode());
        final Object $payableNo = this.getPayableNo();
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        final Object $operatorId = this.getOperatorId();
        result = result * PRIME + ($operatorId == null ? 43 : $operatorId.hashCode());
        final Object $notificationNo = this.getNotificationNo();
        result = result * PRIME + ($notificationNo == null ? 43 : $notificationNo.hashCode());
        final Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $supplierId = this.getSupplierId();
        result = result * PRIME + ($supplierId == null ? 43 : $supplierId.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        // BigDecimal hashCode depends on scale, matching its equals, so 5.0 and 5.00 usually
        // produce different hashes here.
        final Object $payableAmt = this.getPayableAmt();
        result = result * PRIME + ($payableAmt == null ? 43 : $payableAmt.hashCode());
        final Object $paidAmt = this.getPaidAmt();
        result = result * PRIME + ($paidAmt == null ? 43 : $paidAmt.hashCode());
        final Object $pendingAmt = this.getPendingAmt();
        result = result * PRIME + ($pendingAmt == null ? 43 : $pendingAmt.hashCode());
        final Object $paidDate = this.getPaidDate();
        result = result * PRIME + ($paidDate == null ? 43 : $paidDate.hashCode());
        final Object $payableStatus = this.getPayableStatus();
        result = result * PRIME + ($payableStatus == null ? 43 : $payableStatus.hashCode());
        final Object $professionalDepartId = this.getProfessionalDepartId();
        result = result * PRIME + ($professionalDepartId == null ? 43 : $professionalDepartId.hashCode());
        final Object $professionalDepartDescr = this.getProfessionalDepartDescr();
        result = result * PRIME + ($professionalDepartDescr == null ? 43 : $professionalDepartDescr.hashCode());
        final Object $serviceDepartId = this.getServiceDepartId();
        result = result * PRIME + ($serviceDepartId == null ? 43 : $serviceDepartId.hashCode());
        final Object $serviceDepartDescr = this.getServiceDepartDescr();
        result = result * PRIME + ($serviceDepartDescr == null ? 43 : $serviceDepartDescr.hashCode());
        final Object $purchaseOrderCode = this.getPurchaseOrderCode();
        result = result * PRIME + ($purchaseOrderCode == null ? 43 : $purchaseOrderCode.hashCode());
        final Object $purchaseOrderName = this.getPurchaseOrderName();
        result = result * PRIME + ($purchaseOrderName == null ? 43 : $purchaseOrderName.hashCode());
        final Object $plaAgreementCode = this.getPlaAgreementCode();
        result = result * PRIME + ($plaAgreementCode == null ? 43 : $plaAgreementCode.hashCode());
        final Object $inspectionId = this.getInspectionId();
        result = result * PRIME + ($inspectionId == null ? 43 : $inspectionId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $needAgainstAmt = this.getNeedAgainstAmt();
        result = result * PRIME + ($needAgainstAmt == null ? 43 : $needAgainstAmt.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        // The sort directive also feeds the hash, so changing it after insertion into a HashSet or
        // HashMap key makes that entry hard to find.
        final Object $orderBy = this.getOrderBy();
        result = result * PRIME + ($orderBy == null ? 43 : $orderBy.hashCode());
        final Object $sourceStr = this.getSourceStr();
        result = result * PRIME + ($sourceStr == null ? 43 : $sourceStr.hashCode());
        final Object $supplierStr = this.getSupplierStr();
        result = result * PRIME + ($supplierStr == null ? 43 : $supplierStr.hashCode());
        final Object $payableStatusStr = this.getPayableStatusStr();
        result = result * PRIME + ($payableStatusStr == null ? 43 : $payableStatusStr.hashCode());
        final Object $operatorStr = this.getOperatorStr();
        result = result * PRIME + ($operatorStr == null ? 43 : $operatorStr.hashCode());
        final Object $payTypeStr = this.getPayTypeStr();
        result = result * PRIME + ($payTypeStr == null ? 43 : $payTypeStr.hashCode());
        final Object $payingAmt = this.getPayingAmt();
        result = result * PRIME + ($payingAmt == null ? 43 : $payingAmt.hashCode());
        final Object $allInPaying = this.getAllInPaying();
        result = result * PRIME + ($allInPaying == null ? 43 : $allInPaying.hashCode());
        final Object $payTypeName = this.getPayTypeName();
        result = result * PRIME + ($payTypeName == null ? 43 : $payTypeName.hashCode());
        final Object $branchCompanyName = this.getBranchCompanyName();
        result = result * PRIME + ($branchCompanyName == null ? 43 : $branchCompanyName.hashCode());
        // String amounts hash by their text, so "10" and "10.00" contribute different values.
        final Object $toReceiveAmt = this.getToReceiveAmt();
        result = result * PRIME + ($toReceiveAmt == null ? 43 : $toReceiveAmt.hashCode());
        final Object $receivedAmt = this.getReceivedAmt();
        result = result * PRIME + ($receivedAmt == null ? 43 : $receivedAmt.hashCode());
        final Object $receiveRemark = this.getReceiveRemark();
        result = result * PRIME + ($receiveRemark == null ? 43 : $receiveRemark.hashCode());
        final Object $contractId = this.getContractId();
        result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
        final Object $paymentDays = this.getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        final Object $overduePenalty = this.getOverduePenalty();
        result = result * PRIME + ($overduePenalty == null ? 43 : $overduePenalty.hashCode());
        final Object $overdueDays = this.getOverdueDays();
        result = result * PRIME + ($overdueDays == null ? 43 : $overdueDays.hashCode());
        final Object $approveStatus = this.getApproveStatus();
        result = result * PRIME + ($approveStatus == null ? 43 : $approveStatus.hashCode());
        final Object $approveStatusStr = this.getApproveStatusStr();
        result = result * PRIME + ($approveStatusStr == null ? 43 : $approveStatusStr.hashCode());
        final Object $approveResult = this.getApproveResult();
        result = result * PRIME + ($approveResult == null ? 43 : $approveResult.hashCode());
        final Object $approveResultStr = this.getApproveResultStr();
        result = result * PRIME + ($approveResultStr == null ? 43 : $approveResultStr.hashCode());
        final Object $approveUserId = this.getApproveUserId();
        result = result * PRIME + ($approveUserId == null ? 43 : $approveUserId.hashCode());
        final Object $approveUserName = this.getApproveUserName();
        result = result * PRIME + ($approveUserName == null ? 43 : $approveUserName.hashCode());
        final Object $approveTime = this.getApproveTime();
        result = result * PRIME + ($approveTime == null ? 43 : $approveTime.hashCode());
        final Object $purchaseName = this.getPurchaseName();
        result = result * PRIME + ($purchaseName == null ? 43 : $purchaseName.hashCode());
        final Object $payableType = this.getPayableType();
        result = result * PRIME + ($payableType == null ? 43 : $payableType.hashCode());
        final Object $payableTypeStr = this.getPayableTypeStr();
        result = result * PRIME + ($payableTypeStr == null ? 43 : $payableTypeStr.hashCode());
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $orderAmt = this.getOrderAmt();
        result = result * PRIME + ($orderAmt == null ? 43 : $orderAmt.hashCode());
        final Object $receiptProp = this.getReceiptProp();
        result = result * PRIME + ($receiptProp == null ? 43 : $receiptProp.hashCode());
        final Object $saleVoucherId = this.getSaleVoucherId();
        result = result * PRIME + ($saleVoucherId == null ? 43 : $saleVoucherId.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        final Object $purchaseOrderId = this.getPurchaseOrderId();
        result = result * PRIME + ($purchaseOrderId == null ? 43 : $purchaseOrderId.hashCode());
        final Object $extApplyPayNo = this.getExtApplyPayNo();
        result = result * PRIME + ($extApplyPayNo == null ? 43 : $extApplyPayNo.hashCode());
        // Any setter call that changes a field changes this value, so instances should not be
        // mutated while they serve as hash keys.
        return result;
    }

    /**
     * Builds a single line listing every field as name=value in declaration order, by string
     * concatenation of the getter results.
     */
    public String toString() {
        // Null fields appear as the text "null", Date fields use Date.toString in the JVM default
        // time zone, and BigDecimal fields use their own toString, which keeps scale and can
        // switch to exponent notation for some values.
        return "PayableDetailBO(applyDate=" + this.getApplyDate() + ", agreePayTpe=" + this.getAgreePayTpe() + ", agreePayTpeStr=" + this.getAgreePayTpeStr() + ", payableNo=" + this.getPayableNo() + ", operatorId=" + this.getOperatorId() + ", notificationNo=" + this.getNotificationNo() + ", source=" + this.getSource() + ", supplierId=" + this.getSupplierId() + ", supplierName=" + this.getSupplierName() + ", payableAmt=" + this.getPayableAmt() + ", paidAmt=" + this.getPaidAmt() + ", pendingAmt=" + this.getPendingAmt() + ", paidDate=" + this.getPaidDate() + ", payableStatus=" + this.getPayableStatus() + ", professionalDepartId=" + this.getProfessionalDepartId() + ", professionalDepartDescr=" + this.getProfessionalDepartDescr() + ", serviceDepartId=" + this.getServiceDepartId() + ", serviceDepartDescr=" + this.getServiceDepartDescr() + ", purchaseOrderCode=" + this.getPurchaseOrderCode() + ", purchaseOrderName=" + this.getPurchaseOrderName() + ", plaAgreementCode=" + this.getPlaAgreementCode() + ", inspectionId=" + this.getInspectionId() + ", orderId=" + this.getOrderId() + ", payType=" + this.getPayType() + ", needAgainstAmt=" + this.getNeedAgainstAmt() + ", createDate=" + this.getCreateDate() + ", orderBy=" + this.getOrderBy() + ", sourceStr=" + this.getSourceStr() + ", supplierStr=" + this.getSupplierStr() + ", payableStatusStr=" + this.getPayableStatusStr() + ", operatorStr=" + this.getOperatorStr() + ", payTypeStr=" + this.getPayTypeStr() + ", payingAmt=" + this.getPayingAmt() + ", allInPaying=" + this.getAllInPaying() + ", payTypeName=" + this.getPayTypeName() + ", branchCompanyName=" + this.getBranchCompanyName() + ", toReceiveAmt=" + this.getToReceiveAmt() + ", receivedAmt=" + this.getReceivedAmt() + ", receiveRemark=" + this.getReceiveRemark() + ", contractId=" + this.getContractId() + ", paymentDays=" + this.getPaymentDays() + ", overduePenalty=" + this.getOverduePenalty() + ", overdueDays=" + this.getOverdueDays() + ", approveStatus=" + this.getApproveStatus() + ", approveStatusStr=" + this.getApproveStatusStr() + ", approveResult=" + this.getApproveResult() + ", approveResultStr=" + this.getApproveResultStr() + ", approveUserId=" + this.getApproveUserId() + ", approveUserName=" + this.getApproveUserName() + ", approveTime=" + this.getApproveTime() + ", purchaseName=" + this.getPurchaseName() + ", payableType=" + this.getPayableType() + ", payableTypeStr=" + this.getPayableTypeStr() + ", applyNo=" + this.getApplyNo() + ", orderAmt=" + this.getOrderAmt() + ", receiptProp=" + this.getReceiptProp() + ", saleVoucherId=" + this.getSaleVoucherId() + ", purchaseNo=" + this.getPurchaseNo() + ", purchaseOrderId=" + this.getPurchaseOrderId() + ", extApplyPayNo=" + this.getExtApplyPayNo() + ")";
    }
}
