/*
 * Holds one payable record as a mutable, serializable bean. It carries codes and IDs, amounts,
 * display texts beside their codes, and extra groups of fields for payment applications, approval,
 * overdue follow-up and export. Callers fill it through the setters and read it through the
 * getters, and no method computes one field from another, so amounts, day counts and Str texts
 * stay exactly as the caller set them. equals checks identity, type and canEqual, then compares
 * the fields one by one through the getters, and hashCode folds the same fields in the same order
 * so that equal records hash alike. recOrgName, declared last with its accessors at the end, is
 * left out of equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Payable record with display texts plus extra fields used for payment applications, approval,
 * overdue tracking and export. Every field is mutable and may be null. equals, hashCode and
 * toString each cover all fields in declaration order, so a new field must be added to all three.
 */
public class PayableDetailBO implements Serializable {

	/**
	 * Keeping this value fixed lets data serialized before a field was added still deserialize,
	 * with the added fields left null. Changing it makes Java serialization reject previously
	 * written instances with InvalidClassException.
	 */
	private static final long serialVersionUID = 7068743318047401778L;

	/**
	 * 应付单编号
	 */
	private String payableNo;

	/**
	 * 经营主体
	 */
	private Long operatorId;

	/**
	 * 通知单编号
	 */
	private String notificationNo;

	/**
	 * 应付来源
	 */
	private String source;

	/**
	 * 供应商ID
	 */
	private Long supplierId;

	/**
	 * 供应商名称
	 */
	private String supplierName;

	/**
	 * 应付金额 
	 */
	private BigDecimal payableAmt;

	/**
	 * 已付金额 
	 */
	private BigDecimal paidAmt;

	/**
	 * 待核销金额
	 */
	private BigDecimal pendingAmt;

	/**
	 * 已付日期 
	 */
	private Date paidDate;

	/**
	 * 应付单状态
	 */
	private String payableStatus;

	/**
	 * 专业部门ID 
	 */
	private Long professionalDepartId;

	/**
	 * 专业部门描述 
	 */
	private String professionalDepartDescr;

	/**
	 * 客服部门ID
	 */
	private Long serviceDepartId;

	/**
	 * 客服部门名称
	 */
	private String serviceDepartDescr;

	/**
	 * 采购单编号  
	 */
	private String purchaseOrderCode;

	/**
	 * 采购单名称  
	 */
	private String purchaseOrderName;

	/**
	 * 供应商协议编号 
	 */
	private String plaAgreementCode;

	/**
	 * 源单ID  
	 */
	private Long inspectionId;

	/**
	 * 客户订单编号
	 */
	private String orderId;

	/**
	 * 支付方式
	 */
	private String payType;
	
	/**
	 * 应核销金额
	 */
	private BigDecimal needAgainstAmt;

    /**
     * 创建日期
     */
    private Date createDate;

	/**
	 * 排序
	 */
	private String orderBy;

	/**
	 * 应付来源
	 */
	private String sourceStr;

	/**
	 * 供应商
	 */
	private String supplierStr;

	/**
	 * 应付单状态
	 */
	private String payableStatusStr;

	/**
	 * 经营主体
	 */
	private String operatorStr;
	
	/**
	 * 支付方式
	 */
	private String payTypeStr;
	
	//******************* 财务付款申请使用的字段 **************************//

	private BigDecimal payingAmt; //已申请金额

	/**
	 * Held as text although the field holds an amount. Equality and hashing compare it character
	 * by character, so "10" and "10.00" make two records unequal.
	 */
	private String allInPaying; //申请中金额

	/**
	 * One of three pay-type fields, beside payType and payTypeStr. Nothing in this class keeps
	 * them in step, and equals compares each one on its own. Two records with the same payType but
	 * different payTypeName text are therefore unequal.
	 */
	private String payTypeName; //支付方式

	/**
	 * Plain display text compared with String.equals, which is case-sensitive and counts
	 * whitespace. A difference only in case or in a trailing space makes two records unequal.
	 */
	private String branchCompanyName;//所属分公司

	/**
	 * Like allInPaying and receivedAmt, this amount is a String and is compared as text, not by
	 * numeric value.
	 */
	private String toReceiveAmt; //应收金额

	/**
	 * Held as text like toReceiveAmt, so no arithmetic is possible without parsing it first. Its
	 * setter accepts any text, including a non-numeric one.
	 */
	private String receivedAmt; //已收金额

	/**
	 * Free text with no length or content check in this class. equals compares it in full and
	 * toString prints it in full.
	 */
	private String receiveRemark; //无单金额备注

	/**
	 * Stored as a Long wrapper, so null means unset. equals treats null and any number as
	 * different, so an unset contract ID never matches a set one.
	 */
	private Long contractId;//合同ID

	/**
	 * Integer day count held as given. Nothing in this class derives overdueDays or overdueTime
	 * from it, so the overdue fields are only as current as the caller keeps them.
	 */
	private Integer paymentDays; //账期天数

	/**
	 * BigDecimal amount, so its scale takes part in equals and hashCode like the other BigDecimal
	 * fields. A penalty of 0 and one of 0.00 make two otherwise identical records unequal.
	 */
	private BigDecimal overduePenalty; //逾期违约金

	/**
	 * Held as an Integer, so an unset count stays null rather than becoming 0, and equals tells
	 * the two apart. No code here computes it from paymentDays, createDate or overdueTime, so
	 * these fields can disagree.
	 */
	private Integer overdueDays;//逾期天数

	/**
	 * Numeric code held as an Integer next to approveStatusStr. The class does not map one to the
	 * other, so a caller must set both for the code and its text to match.
	 */
	private Integer approveStatus;

	private String approveStatusStr;

	/**
	 * Held as an Integer like approveStatus. In equals, null and a number never match, so a record
	 * with no result set differs from any record that has one.
	 */
	private Integer approveResult;

	private String approveResultStr;

	/**
	 * approveUserId and approveUserName are set independently. Nothing here looks up the name from
	 * the ID, so they can point at different people if the caller sets only one of them.
	 */
	private Long approveUserId;

	private String approveUserName;

	/**
	 * No ordering against createDate or overdueTime is checked, so any instant can be stored here.
	 */
	private Date approveTime;

	/**
	 * Independent of purchaseOrderName. Setting one does not fill the other, and equals and
	 * hashCode read each one separately.
	 */
	private String purchaseName;//采购单名称

	/**
	 * Integer type code paired with payableTypeStr. No mapping between the two exists in this
	 * class.
	 */
	private Integer payableType;//应付单类型

	private String payableTypeStr;

	/**
	 * String identifier compared exactly in equals, so leading zeros, case and spaces all count.
	 */
	private String applyNo;//付款申请单编号
	
	/**
	 * BigDecimal, so its scale matters to equals and hashCode, and toString prints it through
	 * BigDecimal.toString.
	 */
	private BigDecimal orderAmt; //销售合同金额
	
	private String receiptProp; //业务属性

    /**
     * Long identifier. Like every wrapper field here, reading it into a primitive long throws
     * NullPointerException when it was never set.
     */
    private Long saleVoucherId; //销售单ID

    /**
     * Unlike the String number fields such as payableNo, notificationNo and sendGoodsNo, this one
     * is a Long and is compared numerically through Long.equals.
     */
    private Long purchaseNo;//采购编码

    private Long purchaseOrderId; //采购单ID

    /**
     * Text code. No fixed set of values is enforced here, so any string is stored and compared as
     * given.
     */
    private String payBusiType;//支付单业务类型

    private String sendGoodsNo; // 发货单编号

    /**
     * Integer code. An unset value stays null and is not replaced by a default.
     */
    private Integer busiModel;//经营模式

    /**
     * Amount held as BigDecimal, whereas toReceiveAmt and receivedAmt are Strings. Arithmetic that
     * mixes them needs an explicit conversion by the caller.
     */
    private BigDecimal toPayAmt;

    /**
     * A single String despite the name. This class never splits or parses it, so equals and
     * hashCode treat it as one whole text.
     */
    private String supplierNoList;

    /**
     * Separate from orderId, and both are compared in equals. A record equals another only when
     * both IDs match, including when both are null.
     */
    private String extOrderId;

    /**
     * Stored as text, not as Boolean, so its meaning depends on the exact string. equals compares
     * it case-sensitively.
     */
    private String showChangeFlag;//某金额栏目是否显示变动单

	//逾期相关
    private Long overduePersonId;

	/**
	 * Display name only. It is not derived from overduePersonId, and either can be set without the
	 * other.
	 */
	private String overduePersonName;

	/**
	 * Belongs to the overdue group with overduePersonId and overduePersonName. All three are set
	 * independently, and none of them is updated when overdueDays changes.
	 */
	private Date overdueTime;

	/**
	 * Code for the next step, paired with nextStepName. Both are plain Strings and are compared
	 * separately in equals.
	 */
	private String nextStep;

	private String nextStepName;

	//导出字段
	private String exportApplyAndNotiNo; //付款申请编号 付款通知编号

	/**
	 * 收入主体
	 */
	private String recOrgName;

	/**
	 * The getters return fields directly, and equals, hashCode and toString read every field
	 * through them rather than from the fields. A subclass that overrides a getter therefore
	 * changes how that field is compared, hashed and printed.
	 */
	public String getPayableNo() {
		return payableNo;
	}

	public Long getOperatorId() {
		// Returns a Long wrapper that is null when unset. Assigning it to a long unboxes it and
		// throws NullPointerException in that case.
		return operatorId;
	}

	public String getNotificationNo() {
		return notificationNo;
	}

	public String getSource() {
		// Returns the code, not its display text. The matching text is read separately through
		// getSourceStr.
		return source;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public BigDecimal getPayableAmt() {
		// BigDecimal is immutable, so handing out this reference does not let a caller change the
		// record's amount. The Date getters differ in this respect.
		return payableAmt;
	}

	public BigDecimal getPaidAmt() {
		return paidAmt;
	}

	public BigDecimal getPendingAmt() {
		// No relation among payableAmt, paidAmt and pendingAmt is enforced or computed here. Each
		// getter returns what its setter stored, so pendingAmt need not equal payableAmt minus
		// paidAmt.
		return pendingAmt;
	}

	/**
	 * Returns the stored Date object itself. A caller that modifies it also modifies this record,
	 * and with it the record's equals and hashCode. A record held in a HashSet or used as a
	 * HashMap key can then no longer be found. This applies to every Date getter here.
	 */
	public Date getPaidDate() {
		return paidDate;
	}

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

	public String getOrderBy() {
		// Returned exactly as stored. This class does not check the text against any column name
		// or sort direction.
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

	public BigDecimal getPayingAmt() {
		return payingAmt;
	}

	public String getAllInPaying() {
		// Returns the raw text. A caller that needs a number must parse it, for example with new
		// BigDecimal, which throws NumberFormatException on non-numeric text and on null gives
		// NullPointerException.
		return allInPaying;
	}

	public String getPayTypeName() {
		// Returns payTypeName only. payType and payTypeStr have their own getters and may hold
		// unrelated values, since nothing here fills one from another.
		return payTypeName;
	}

	public String getBranchCompanyName() {
		return branchCompanyName;
	}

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

	public Integer getPaymentDays() {
		// Returns the Integer wrapper. An expression such as getPaymentDays() > 0 unboxes it and
		// throws NullPointerException when the field is null, so check for null first.
		return paymentDays;
	}

	public BigDecimal getOverduePenalty() {
		return overduePenalty;
	}

	public Integer getOverdueDays() {
		// Null means no count was set. Treat null explicitly rather than unboxing, because a
		// record with no count and one with 0 days are different under equals.
		return overdueDays;
	}

	public Integer getApproveStatus() {
		// Integer wrapper. Comparing two results with == compares object references and holds
		// reliably only for cached values from -128 to 127, so compare codes with equals.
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

	public Long getPurchaseNo() {
		// Returns a Long. Comparing two results with == tests object identity, so two purchase
		// numbers with the same value above 127 can still compare as different.
		return purchaseNo;
	}

	public Long getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public String getPayBusiType() {
		return payBusiType;
	}

	public String getSendGoodsNo() {
		return sendGoodsNo;
	}

	public Integer getBusiModel() {
		return busiModel;
	}

	public BigDecimal getToPayAmt() {
		return toPayAmt;
	}

	public String getSupplierNoList() {
		// Returns the whole stored text. Splitting it into entries is left to the caller.
		return supplierNoList;
	}

	public String getExtOrderId() {
		return extOrderId;
	}

	public String getShowChangeFlag() {
		// Returns the raw text. A caller treating it as a flag must compare it to the expected
		// string itself, because no conversion to Boolean happens here.
		return showChangeFlag;
	}

	public Long getOverduePersonId() {
		return overduePersonId;
	}

	public String getOverduePersonName() {
		return overduePersonName;
	}

	public Date getOverdueTime() {
		return overdueTime;
	}

	public String getNextStep() {
		return nextStep;
	}

	public String getNextStepName() {
		return nextStepName;
	}

	public String getExportApplyAndNotiNo() {
		return exportApplyAndNotiNo;
	}

	/**
	 * Setters store each value exactly as given, with no validation. Passing null is accepted and
	 * clears the field.
	 */
	public void setPayableNo(final String payableNo) {
		this.payableNo = payableNo;
	}

	public void setOperatorId(final Long operatorId) {
		this.operatorId = operatorId;
	}

	public void setNotificationNo(final String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public void setSource(final String source) {
		this.source = source;
	}

	public void setSupplierId(final Long supplierId) {
		this.supplierId = supplierId;
	}

	public void setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
	}

	public void setPayableAmt(final BigDecimal payableAmt) {
		// Keeps the BigDecimal with the scale it was built with. Storing new BigDecimal("10") in
		// one record and new BigDecimal("10.00") in an otherwise identical one makes them unequal
		// and gives them different hash codes.
		this.payableAmt = payableAmt;
	}

	public void setPaidAmt(final BigDecimal paidAmt) {
		this.paidAmt = paidAmt;
	}

	public void setPendingAmt(final BigDecimal pendingAmt) {
		// Stores the amount without checking it against payableAmt or paidAmt. A negative value,
		// or one larger than the payable amount, is accepted.
		this.pendingAmt = pendingAmt;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
	 * that Date show through this record.
	 */
	public void setPaidDate(final Date paidDate) {
		this.paidDate = paidDate;
	}

	public void setPayableStatus(final String payableStatus) {
		// Sets only the code. payableStatusStr keeps its old text until it is set separately, so
		// the two can disagree after this call.
		this.payableStatus = payableStatus;
	}

	public void setProfessionalDepartId(final Long professionalDepartId) {
		this.professionalDepartId = professionalDepartId;
	}

	public void setProfessionalDepartDescr(final String professionalDepartDescr) {
		this.professionalDepartDescr = professionalDepartDescr;
	}

	public void setServiceDepartId(final Long serviceDepartId) {
		this.serviceDepartId = serviceDepartId;
	}

	public void setServiceDepartDescr(final String serviceDepartDescr) {
		this.serviceDepartDescr = serviceDepartDescr;
	}

	public void setPurchaseOrderCode(final String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public void setPurchaseOrderName(final String purchaseOrderName) {
		this.purchaseOrderName = purchaseOrderName;
	}

	public void setPlaAgreementCode(final String plaAgreementCode) {
		this.plaAgreementCode = plaAgreementCode;
	}

	public void setInspectionId(final Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	public void setOrderId(final String orderId) {
		this.orderId = orderId;
	}

	public void setPayType(final String payType) {
		this.payType = payType;
	}

	public void setNeedAgainstAmt(final BigDecimal needAgainstAmt) {
		this.needAgainstAmt = needAgainstAmt;
	}

	public void setCreateDate(final Date createDate) {
		// Like setPaidDate, this keeps the caller's reference. A single Date object that the
		// caller reuses for the next record ends up shared by both records.
		this.createDate = createDate;
	}

	public void setOrderBy(final String orderBy) {
		// Accepts any text. No check against a list of allowed sort keys is made here.
		this.orderBy = orderBy;
	}

	public void setSourceStr(final String sourceStr) {
		this.sourceStr = sourceStr;
	}

	public void setSupplierStr(final String supplierStr) {
		this.supplierStr = supplierStr;
	}

	public void setPayableStatusStr(final String payableStatusStr) {
		this.payableStatusStr = payableStatusStr;
	}

	public void setOperatorStr(final String operatorStr) {
		this.operatorStr = operatorStr;
	}

	public void setPayTypeStr(final String payTypeStr) {
		this.payTypeStr = payTypeStr;
	}

	public void setPayingAmt(final BigDecimal payingAmt) {
		this.payingAmt = payingAmt;
	}

	public void setAllInPaying(final String allInPaying) {
		// No numeric parsing or formatting happens here, so "10", "10.00" and non-numeric text are
		// all stored exactly as given.
		this.allInPaying = allInPaying;
	}

	public void setPayTypeName(final String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setBranchCompanyName(final String branchCompanyName) {
		this.branchCompanyName = branchCompanyName;
	}

	public void setToReceiveAmt(final String toReceiveAmt) {
		this.toReceiveAmt = toReceiveAmt;
	}

	public void setReceivedAmt(final String receivedAmt) {
		this.receivedAmt = receivedAmt;
	}

	public void setReceiveRemark(final String receiveRemark) {
		this.receiveRemark = receiveRemark;
	}

	public void setContractId(final Long contractId) {
		this.contractId = contractId;
	}

	public void setPaymentDays(final Integer paymentDays) {
		// No range check is made. Zero, negative values and null are all stored unchanged.
		this.paymentDays = paymentDays;
	}

	public void setOverduePenalty(final BigDecimal overduePenalty) {
		// No check of sign or scale is made. The value is stored as given, and its scale later
		// affects equals and hashCode.
		this.overduePenalty = overduePenalty;
	}

	public void setOverdueDays(final Integer overdueDays) {
		this.overdueDays = overdueDays;
	}

	public void setApproveStatus(final Integer approveStatus) {
		// Updates only the numeric code. approveStatusStr is left untouched and keeps its previous
		// text until it is set too.
		this.approveStatus = approveStatus;
	}

	public void setApproveStatusStr(final String approveStatusStr) {
		this.approveStatusStr = approveStatusStr;
	}

	public void setApproveResult(final Integer approveResult) {
		this.approveResult = approveResult;
	}

	public void setApproveResultStr(final String approveResultStr) {
		this.approveResultStr = approveResultStr;
	}

	public void setApproveUserId(final Long approveUserId) {
		this.approveUserId = approveUserId;
	}

	public void setApproveUserName(final String approveUserName) {
		this.approveUserName = approveUserName;
	}

	public void setApproveTime(final Date approveTime) {
		// Shares the caller's Date in the same way as setPaidDate. Setting approveTime does not
		// change approveStatus or approveResult.
		this.approveTime = approveTime;
	}

	public void setPurchaseName(final String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public void setPayableType(final Integer payableType) {
		this.payableType = payableType;
	}

	public void setPayableTypeStr(final String payableTypeStr) {
		this.payableTypeStr = payableTypeStr;
	}

	public void setApplyNo(final String applyNo) {
		this.applyNo = applyNo;
	}

	public void setOrderAmt(final BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	public void setReceiptProp(final String receiptProp) {
		this.receiptProp = receiptProp;
	}

	public void setSaleVoucherId(final Long saleVoucherId) {
		this.saleVoucherId = saleVoucherId;
	}

	public void setPurchaseNo(final Long purchaseNo) {
		// Takes a Long, so a code with leading zeros or letters cannot be stored in this field.
		this.purchaseNo = purchaseNo;
	}

	public void setPurchaseOrderId(final Long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public void setPayBusiType(final String payBusiType) {
		this.payBusiType = payBusiType;
	}

	public void setSendGoodsNo(final String sendGoodsNo) {
		this.sendGoodsNo = sendGoodsNo;
	}

	public void setBusiModel(final Integer busiModel) {
		this.busiModel = busiModel;
	}

	public void setToPayAmt(final BigDecimal toPayAmt) {
		this.toPayAmt = toPayAmt;
	}

	public void setSupplierNoList(final String supplierNoList) {
		this.supplierNoList = supplierNoList;
	}

	public void setExtOrderId(final String extOrderId) {
		this.extOrderId = extOrderId;
	}

	public void setShowChangeFlag(final String showChangeFlag) {
		this.showChangeFlag = showChangeFlag;
	}

	public void setOverduePersonId(final Long overduePersonId) {
		this.overduePersonId = overduePersonId;
	}

	public void setOverduePersonName(final String overduePersonName) {
		this.overduePersonName = overduePersonName;
	}

	public void setOverdueTime(final Date overdueTime) {
		this.overdueTime = overdueTime;
	}

	public void setNextStep(final String nextStep) {
		this.nextStep = nextStep;
	}

	public void setNextStepName(final String nextStepName) {
		this.nextStepName = nextStepName;
	}

	public void setExportApplyAndNotiNo(final String exportApplyAndNotiNo) {
		// Stores the combined text as given. This class does not build it from applyNo or
		// notificationNo, and it does not refresh it when those fields change.
		this.exportApplyAndNotiNo = exportApplyAndNotiNo;
	}

	@Override
	public boolean equals(final Object o) {
		// A reference to the same object returns true before any field is read.
		if (o == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false instead of throwing. Objects
		// of any other type also return false here.
		if (!(o instanceof PayableDetailBO)) {
			return false;
		}
		// The cast cannot fail here because the instanceof check above has already passed.
		final PayableDetailBO other = (PayableDetailBO) o;
		// Asks the other object whether it accepts this one as comparable. A subclass that
		// overrides canEqual to require its own type keeps equals symmetric, since both sides must
		// agree before any field is compared.
		if (!other.canEqual(this)) {
			return false;
		}
		// Two nulls count as a match and null against a value counts as a mismatch. The field's
		// own equals runs only when this side is non-null, so no check here can throw on a null
		// field. Each later block repeats this rule for its own field.
		Object this$payableNo = this.getPayableNo();
		Object other$payableNo = other.getPayableNo();
		// Labelled block: break skips the return false when the field matches and falls through to
		// the next field's check. The first mismatching field ends the method, so later fields are
		// not read.
		payableNoCheck: {
			if (this$payableNo == null) {
				if (other$payableNo == null) {
					break payableNoCheck;
				}
			} else if (this$payableNo.equals(other$payableNo)) {
				break payableNoCheck;
			}
			return false;
		}
		// Long.equals is true only for another Long with the same value. The check therefore
		// compares values, whereas == on two Long objects would compare identity.
		Object this$operatorId = this.getOperatorId();
		Object other$operatorId = other.getOperatorId();
		operatorIdCheck: {
			if (this$operatorId == null) {
				if (other$operatorId == null) {
					break operatorIdCheck;
				}
			} else if (this$operatorId.equals(other$operatorId)) {
				break operatorIdCheck;
			}
			return false;
		}
		Object this$notificationNo = this.getNotificationNo();
		Object other$notificationNo = other.getNotificationNo();
		notificationNoCheck: {
			if (this$notificationNo == null) {
				if (other$notificationNo == null) {
					break notificationNoCheck;
				}
			} else if (this$notificationNo.equals(other$notificationNo)) {
				break notificationNoCheck;
			}
			return false;
		}
		Object this$source = this.getSource();
		Object other$source = other.getSource();
		sourceCheck: {
			if (this$source == null) {
				if (other$source == null) {
					break sourceCheck;
				}
			} else if (this$source.equals(other$source)) {
				break sourceCheck;
			}
			return false;
		}
		Object this$supplierId = this.getSupplierId();
		Object other$supplierId = other.getSupplierId();
		supplierIdCheck: {
			if (this$supplierId == null) {
				if (other$supplierId == null) {
					break supplierIdCheck;
				}
			} else if (this$supplierId.equals(other$supplierId)) {
				break supplierIdCheck;
			}
			return false;
		}
		// String.equals is case-sensitive and counts whitespace, so texts that differ only in
		// letter case or in a trailing space fail this check.
		Object this$supplierName = this.getSupplierName();
		Object other$supplierName = other.getSupplierName();
		supplierNameCheck: {
			if (this$supplierName == null) {
				if (other$supplierName == null) {
					break supplierNameCheck;
				}
			} else if (this$supplierName.equals(other$supplierName)) {
				break supplierNameCheck;
			}
			return false;
		}
		// BigDecimal.equals also compares scale, so 10.0 and 10.00 are unequal here even though
		// compareTo treats them as the same amount. The same holds for every BigDecimal field
		// below. Set a common scale before relying on this method to match records by amount.
		Object this$payableAmt = this.getPayableAmt();
		Object other$payableAmt = other.getPayableAmt();
		payableAmtCheck: {
			if (this$payableAmt == null) {
				if (other$payableAmt == null) {
					break payableAmtCheck;
				}
			} else if (this$payableAmt.equals(other$payableAmt)) {
				break payableAmtCheck;
			}
			return false;
		}
		Object this$paidAmt = this.getPaidAmt();
		Object other$paidAmt = other.getPaidAmt();
		paidAmtCheck: {
			if (this$paidAmt == null) {
				if (other$paidAmt == null) {
					break paidAmtCheck;
				}
			} else if (this$paidAmt.equals(other$paidAmt)) {
				break paidAmtCheck;
			}
			return false;
		}
		Object this$pendingAmt = this.getPendingAmt();
		Object other$pendingAmt = other.getPendingAmt();
		pendingAmtCheck: {
			if (this$pendingAmt == null) {
				if (other$pendingAmt == null) {
					break pendingAmtCheck;
				}
			} else if (this$pendingAmt.equals(other$pendingAmt)) {
				break pendingAmtCheck;
			}
			return false;
		}
		// Date.equals compares the exact millisecond instant, so two dates on the same day but at
		// different times are unequal.
		Object this$paidDate = this.getPaidDate();
		Object other$paidDate = other.getPaidDate();
		paidDateCheck: {
			if (this$paidDate == null) {
				if (other$paidDate == null) {
					break paidDateCheck;
				}
			} else if (this$paidDate.equals(other$paidDate)) {
				break paidDateCheck;
			}
			return false;
		}
		Object this$payableStatus = this.getPayableStatus();
		Object other$payableStatus = other.getPayableStatus();
		payableStatusCheck: {
			if (this$payableStatus == null) {
				if (other$payableStatus == null) {
					break payableStatusCheck;
				}
			} else if (this$payableStatus.equals(other$payableStatus)) {
				break payableStatusCheck;
			}
			return false;
		}
		Object this$professionalDepartId = this.getProfessionalDepartId();
		Object other$professionalDepartId = other.getProfessionalDepartId();
		professionalDepartIdCheck: {
			if (this$professionalDepartId == null) {
				if (other$professionalDepartId == null) {
					break professionalDepartIdCheck;
				}
			} else if (this$professionalDepartId.equals(other$professionalDepartId)) {
				break professionalDepartIdCheck;
			}
			return false;
		}
		Object this$professionalDepartDescr = this.getProfessionalDepartDescr();
		Object other$professionalDepartDescr = other.getProfessionalDepartDescr();
		professionalDepartDescrCheck: {
			if (this$professionalDepartDescr == null) {
				if (other$professionalDepartDescr == null) {
					break professionalDepartDescrCheck;
				}
			} else if (this$professionalDepartDescr.equals(other$professionalDepartDescr)) {
				break professionalDepartDescrCheck;
			}
			return false;
		}
		Object this$serviceDepartId = this.getServiceDepartId();
		Object other$serviceDepartId = other.getServiceDepartId();
		serviceDepartIdCheck: {
			if (this$serviceDepartId == null) {
				if (other$serviceDepartId == null) {
					break serviceDepartIdCheck;
				}
			} else if (this$serviceDepartId.equals(other$serviceDepartId)) {
				break serviceDepartIdCheck;
			}
			return false;
		}
		Object this$serviceDepartDescr = this.getServiceDepartDescr();
		Object other$serviceDepartDescr = other.getServiceDepartDescr();
		serviceDepartDescrCheck: {
			if (this$serviceDepartDescr == null) {
				if (other$serviceDepartDescr == null) {
					break serviceDepartDescrCheck;
				}
			} else if (this$serviceDepartDescr.equals(other$serviceDepartDescr)) {
				break serviceDepartDescrCheck;
			}
			return false;
		}
		Object this$purchaseOrderCode = this.getPurchaseOrderCode();
		Object other$purchaseOrderCode = other.getPurchaseOrderCode();
		purchaseOrderCodeCheck: {
			if (this$purchaseOrderCode == null) {
				if (other$purchaseOrderCode == null) {
					break purchaseOrderCodeCheck;
				}
			} else if (this$purchaseOrderCode.equals(other$purchaseOrderCode)) {
				break purchaseOrderCodeCheck;
			}
			return false;
		}
		Object this$purchaseOrderName = this.getPurchaseOrderName();
		Object other$purchaseOrderName = other.getPurchaseOrderName();
		purchaseOrderNameCheck: {
			if (this$purchaseOrderName == null) {
				if (other$purchaseOrderName == null) {
					break purchaseOrderNameCheck;
				}
			} else if (this$purchaseOrderName.equals(other$purchaseOrderName)) {
				break purchaseOrderNameCheck;
			}
			return false;
		}
		Object this$plaAgreementCode = this.getPlaAgreementCode();
		Object other$plaAgreementCode = other.getPlaAgreementCode();
		plaAgreementCodeCheck: {
			if (this$plaAgreementCode == null) {
				if (other$plaAgreementCode == null) {
					break plaAgreementCodeCheck;
				}
			} else if (this$plaAgreementCode.equals(other$plaAgreementCode)) {
				break plaAgreementCodeCheck;
			}
			return false;
		}
		Object this$inspectionId = this.getInspectionId();
		Object other$inspectionId = other.getInspectionId();
		inspectionIdCheck: {
			if (this$inspectionId == null) {
				if (other$inspectionId == null) {
					break inspectionIdCheck;
				}
			} else if (this$inspectionId.equals(other$inspectionId)) {
				break inspectionIdCheck;
			}
			return false;
		}
		Object this$orderId = this.getOrderId();
		Object other$orderId = other.getOrderId();
		orderIdCheck: {
			if (this$orderId == null) {
				if (other$orderId == null) {
					break orderIdCheck;
				}
			} else if (this$orderId.equals(other$orderId)) {
				break orderIdCheck;
			}
			return false;
		}
		Object this$payType = this.getPayType();
		Object other$payType = other.getPayType();
		payTypeCheck: {
			if (this$payType == null) {
				if (other$payType == null) {
					break payTypeCheck;
				}
			} else if (this$payType.equals(other$payType)) {
				break payTypeCheck;
			}
			return false;
		}
		Object this$needAgainstAmt = this.getNeedAgainstAmt();
		Object other$needAgainstAmt = other.getNeedAgainstAmt();
		needAgainstAmtCheck: {
			if (this$needAgainstAmt == null) {
				if (other$needAgainstAmt == null) {
					break needAgainstAmtCheck;
				}
			} else if (this$needAgainstAmt.equals(other$needAgainstAmt)) {
				break needAgainstAmtCheck;
			}
			return false;
		}
		// java.sql.Timestamp is a Date subclass whose equals returns false for any object that is
		// not a Timestamp. If one record holds a Timestamp and the other a plain Date with the
		// same instant, the result can depend on which record equals is called on.
		Object this$createDate = this.getCreateDate();
		Object other$createDate = other.getCreateDate();
		createDateCheck: {
			if (this$createDate == null) {
				if (other$createDate == null) {
					break createDateCheck;
				}
			} else if (this$createDate.equals(other$createDate)) {
				break createDateCheck;
			}
			return false;
		}
		// orderBy takes part in equality. Two records with identical business data but different
		// sort settings are unequal and hash differently.
		Object this$orderBy = this.getOrderBy();
		Object other$orderBy = other.getOrderBy();
		orderByCheck: {
			if (this$orderBy == null) {
				if (other$orderBy == null) {
					break orderByCheck;
				}
			} else if (this$orderBy.equals(other$orderBy)) {
				break orderByCheck;
			}
			return false;
		}
		// Display strings are compared separately from their codes. The same source code paired
		// with a differently filled sourceStr makes two records unequal. This holds for every Str
		// field paired with a code.
		Object this$sourceStr = this.getSourceStr();
		Object other$sourceStr = other.getSourceStr();
		sourceStrCheck: {
			if (this$sourceStr == null) {
				if (other$sourceStr == null) {
					break sourceStrCheck;
				}
			} else if (this$sourceStr.equals(other$sourceStr)) {
				break sourceStrCheck;
			}
			return false;
		}
		Object this$supplierStr = this.getSupplierStr();
		Object other$supplierStr = other.getSupplierStr();
		supplierStrCheck: {
			if (this$supplierStr == null) {
				if (other$supplierStr == null) {
					break supplierStrCheck;
				}
			} else if (this$supplierStr.equals(other$supplierStr)) {
				break supplierStrCheck;
			}
			return false;
		}
		Object this$payableStatusStr = this.getPayableStatusStr();
		Object other$payableStatusStr = other.getPayableStatusStr();
		payableStatusStrCheck: {
			if (this$payableStatusStr == null) {
				if (other$payableStatusStr == null) {
					break payableStatusStrCheck;
				}
			} else if (this$payableStatusStr.equals(other$payableStatusStr)) {
				break payableStatusStrCheck;
			}
			return false;
		}
		Object this$operatorStr = this.getOperatorStr();
		Object other$operatorStr = other.getOperatorStr();
		operatorStrCheck: {
			if (this$operatorStr == null) {
				if (other$operatorStr == null) {
					break operatorStrCheck;
				}
			} else if (this$operatorStr.equals(other$operatorStr)) {
				break operatorStrCheck;
			}
			return false;
		}
		Object this$payTypeStr = this.getPayTypeStr();
		Object other$payTypeStr = other.getPayTypeStr();
		payTypeStrCheck: {
			if (this$payTypeStr == null) {
				if (other$payTypeStr == null) {
					break payTypeStrCheck;
				}
			} else if (this$payTypeStr.equals(other$payTypeStr)) {
				break payTypeStrCheck;
			}
			return false;
		}
		// payingAmt is a BigDecimal, while allInPaying just below is a String. Each is compared by
		// its own type's equals, so amounts that look equal can pass one check and fail the other.
		Object this$payingAmt = this.getPayingAmt();
		Object other$payingAmt = other.getPayingAmt();
		payingAmtCheck: {
			if (this$payingAmt == null) {
				if (other$payingAmt == null) {
					break payingAmtCheck;
				}
			} else if (this$payingAmt.equals(other$payingAmt)) {
				break payingAmtCheck;
			}
			return false;
		}
		Object this$allInPaying = this.getAllInPaying();
		Object other$allInPaying = other.getAllInPaying();
		allInPayingCheck: {
			if (this$allInPaying == null) {
				if (other$allInPaying == null) {
					break allInPayingCheck;
				}
			} else if (this$allInPaying.equals(other$allInPaying)) {
				break allInPayingCheck;
			}
			return false;
		}
		Object this$payTypeName = this.getPayTypeName();
		Object other$payTypeName = other.getPayTypeName();
		payTypeNameCheck: {
			if (this$payTypeName == null) {
				if (other$payTypeName == null) {
					break payTypeNameCheck;
				}
			} else if (this$payTypeName.equals(other$payTypeName)) {
				break payTypeNameCheck;
			}
			return false;
		}
		Object this$branchCompanyName = this.getBranchCompanyName();
		Object other$branchCompanyName = other.getBranchCompanyName();
		branchCompanyNameCheck: {
			if (this$branchCompanyName == null) {
				if (other$branchCompanyName == null) {
					break branchCompanyNameCheck;
				}
			} else if (this$branchCompanyName.equals(other$branchCompanyName)) {
				break branchCompanyNameCheck;
			}
			return false;
		}
		// toReceiveAmt is a String, so this check is a plain text comparison and ignores numeric
		// equivalence.
		Object this$toReceiveAmt = this.getToReceiveAmt();
		Object other$toReceiveAmt = other.getToReceiveAmt();
		toReceiveAmtCheck: {
			if (this$toReceiveAmt == null) {
				if (other$toReceiveAmt == null) {
					break toReceiveAmtCheck;
				}
			} else if (this$toReceiveAmt.equals(other$toReceiveAmt)) {
				break toReceiveAmtCheck;
			}
			return false;
		}
		Object this$receivedAmt = this.getReceivedAmt();
		Object other$receivedAmt = other.getReceivedAmt();
		receivedAmtCheck: {
			if (this$receivedAmt == null) {
				if (other$receivedAmt == null) {
					break receivedAmtCheck;
				}
			} else if (this$receivedAmt.equals(other$receivedAmt)) {
				break receivedAmtCheck;
			}
			return false;
		}
		Object this$receiveRemark = this.getReceiveRemark();
		Object other$receiveRemark = other.getReceiveRemark();
		receiveRemarkCheck: {
			if (this$receiveRemark == null) {
				if (other$receiveRemark == null) {
					break receiveRemarkCheck;
				}
			} else if (this$receiveRemark.equals(other$receiveRemark)) {
				break receiveRemarkCheck;
			}
			return false;
		}
		Object this$contractId = this.getContractId();
		Object other$contractId = other.getContractId();
		contractIdCheck: {
			if (this$contractId == null) {
				if (other$contractId == null) {
					break contractIdCheck;
				}
			} else if (this$contractId.equals(other$contractId)) {
				break contractIdCheck;
			}
			return false;
		}
		// Integer.equals compares values, so null against 0 fails here. A record with no day count
		// never matches one with a zero count.
		Object this$paymentDays = this.getPaymentDays();
		Object other$paymentDays = other.getPaymentDays();
		paymentDaysCheck: {
			if (this$paymentDays == null) {
				if (other$paymentDays == null) {
					break paymentDaysCheck;
				}
			} else if (this$paymentDays.equals(other$paymentDays)) {
				break paymentDaysCheck;
			}
			return false;
		}
		Object this$overduePenalty = this.getOverduePenalty();
		Object other$overduePenalty = other.getOverduePenalty();
		overduePenaltyCheck: {
			if (this$overduePenalty == null) {
				if (other$overduePenalty == null) {
					break overduePenaltyCheck;
				}
			} else if (this$overduePenalty.equals(other$overduePenalty)) {
				break overduePenaltyCheck;
			}
			return false;
		}
		Object this$overdueDays = this.getOverdueDays();
		Object other$overdueDays = other.getOverdueDays();
		overdueDaysCheck: {
			if (this$overdueDays == null) {
				if (other$overdueDays == null) {
					break overdueDaysCheck;
				}
			} else if (this$overdueDays.equals(other$overdueDays)) {
				break overdueDaysCheck;
			}
			return false;
		}
		Object this$approveStatus = this.getApproveStatus();
		Object other$approveStatus = other.getApproveStatus();
		approveStatusCheck: {
			if (this$approveStatus == null) {
				if (other$approveStatus == null) {
					break approveStatusCheck;
				}
			} else if (this$approveStatus.equals(other$approveStatus)) {
				break approveStatusCheck;
			}
			return false;
		}
		Object this$approveStatusStr = this.getApproveStatusStr();
		Object other$approveStatusStr = other.getApproveStatusStr();
		approveStatusStrCheck: {
			if (this$approveStatusStr == null) {
				if (other$approveStatusStr == null) {
					break approveStatusStrCheck;
				}
			} else if (this$approveStatusStr.equals(other$approveStatusStr)) {
				break approveStatusStrCheck;
			}
			return false;
		}
		Object this$approveResult = this.getApproveResult();
		Object other$approveResult = other.getApproveResult();
		approveResultCheck: {
			if (this$approveResult == null) {
				if (other$approveResult == null) {
					break approveResultCheck;
				}
			} else if (this$approveResult.equals(other$approveResult)) {
				break approveResultCheck;
			}
			return false;
		}
		Object this$approveResultStr = this.getApproveResultStr();
		Object other$approveResultStr = other.getApproveResultStr();
		approveResultStrCheck: {
			if (this$approveResultStr == null) {
				if (other$approveResultStr == null) {
					break approveResultStrCheck;
				}
			} else if (this$approveResultStr.equals(other$approveResultStr)) {
				break approveResultStrCheck;
			}
			return false;
		}
		Object this$approveUserId = this.getApproveUserId();
		Object other$approveUserId = other.getApproveUserId();
		approveUserIdCheck: {
			if (this$approveUserId == null) {
				if (other$approveUserId == null) {
					break approveUserIdCheck;
				}
			} else if (this$approveUserId.equals(other$approveUserId)) {
				break approveUserIdCheck;
			}
			return false;
		}
		Object this$approveUserName = this.getApproveUserName();
		Object other$approveUserName = other.getApproveUserName();
		approveUserNameCheck: {
			if (this$approveUserName == null) {
				if (other$approveUserName == null) {
					break approveUserNameCheck;
				}
			} else if (this$approveUserName.equals(other$approveUserName)) {
				break approveUserNameCheck;
			}
			return false;
		}
		Object this$approveTime = this.getApproveTime();
		Object other$approveTime = other.getApproveTime();
		approveTimeCheck: {
			if (this$approveTime == null) {
				if (other$approveTime == null) {
					break approveTimeCheck;
				}
			} else if (this$approveTime.equals(other$approveTime)) {
				break approveTimeCheck;
			}
			return false;
		}
		Object this$purchaseName = this.getPurchaseName();
		Object other$purchaseName = other.getPurchaseName();
		purchaseNameCheck: {
			if (this$purchaseName == null) {
				if (other$purchaseName == null) {
					break purchaseNameCheck;
				}
			} else if (this$purchaseName.equals(other$purchaseName)) {
				break purchaseNameCheck;
			}
			return false;
		}
		Object this$payableType = this.getPayableType();
		Object other$payableType = other.getPayableType();
		payableTypeCheck: {
			if (this$payableType == null) {
				if (other$payableType == null) {
					break payableTypeCheck;
				}
			} else if (this$payableType.equals(other$payableType)) {
				break payableTypeCheck;
			}
			return false;
		}
		Object this$payableTypeStr = this.getPayableTypeStr();
		Object other$payableTypeStr = other.getPayableTypeStr();
		payableTypeStrCheck: {
			if (this$payableTypeStr == null) {
				if (other$payableTypeStr == null) {
					break payableTypeStrCheck;
				}
			} else if (this$payableTypeStr.equals(other$payableTypeStr)) {
				break payableTypeStrCheck;
			}
			return false;
		}
		Object this$applyNo = this.getApplyNo();
		Object other$applyNo = other.getApplyNo();
		applyNoCheck: {
			if (this$applyNo == null) {
				if (other$applyNo == null) {
					break applyNoCheck;
				}
			} else if (this$applyNo.equals(other$applyNo)) {
				break applyNoCheck;
			}
			return false;
		}
		Object this$orderAmt = this.getOrderAmt();
		Object other$orderAmt = other.getOrderAmt();
		orderAmtCheck: {
			if (this$orderAmt == null) {
				if (other$orderAmt == null) {
					break orderAmtCheck;
				}
			} else if (this$orderAmt.equals(other$orderAmt)) {
				break orderAmtCheck;
			}
			return false;
		}
		Object this$receiptProp = this.getReceiptProp();
		Object other$receiptProp = other.getReceiptProp();
		receiptPropCheck: {
			if (this$receiptProp == null) {
				if (other$receiptProp == null) {
					break receiptPropCheck;
				}
			} else if (this$receiptProp.equals(other$receiptProp)) {
				break receiptPropCheck;
			}
			return false;
		}
		Object this$saleVoucherId = this.getSaleVoucherId();
		Object other$saleVoucherId = other.getSaleVoucherId();
		saleVoucherIdCheck: {
			if (this$saleVoucherId == null) {
				if (other$saleVoucherId == null) {
					break saleVoucherIdCheck;
				}
			} else if (this$saleVoucherId.equals(other$saleVoucherId)) {
				break saleVoucherIdCheck;
			}
			return false;
		}
		Object this$purchaseNo = this.getPurchaseNo();
		Object other$purchaseNo = other.getPurchaseNo();
		purchaseNoCheck: {
			if (this$purchaseNo == null) {
				if (other$purchaseNo == null) {
					break purchaseNoCheck;
				}
			} else if (this$purchaseNo.equals(other$purchaseNo)) {
				break purchaseNoCheck;
			}
			return false;
		}
		Object this$purchaseOrderId = this.getPurchaseOrderId();
		Object other$purchaseOrderId = other.getPurchaseOrderId();
		purchaseOrderIdCheck: {
			if (this$purchaseOrderId == null) {
				if (other$purchaseOrderId == null) {
					break purchaseOrderIdCheck;
				}
			} else if (this$purchaseOrderId.equals(other$purchaseOrderId)) {
				break purchaseOrderIdCheck;
			}
			return false;
		}
		Object this$payBusiType = this.getPayBusiType();
		Object other$payBusiType = other.getPayBusiType();
		payBusiTypeCheck: {
			if (this$payBusiType == null) {
				if (other$payBusiType == null) {
					break payBusiTypeCheck;
				}
			} else if (this$payBusiType.equals(other$payBusiType)) {
				break payBusiTypeCheck;
			}
			return false;
		}
		Object this$sendGoodsNo = this.getSendGoodsNo();
		Object other$sendGoodsNo = other.getSendGoodsNo();
		sendGoodsNoCheck: {
			if (this$sendGoodsNo == null) {
				if (other$sendGoodsNo == null) {
					break sendGoodsNoCheck;
				}
			} else if (this$sendGoodsNo.equals(other$sendGoodsNo)) {
				break sendGoodsNoCheck;
			}
			return false;
		}
		Object this$busiModel = this.getBusiModel();
		Object other$busiModel = other.getBusiModel();
		busiModelCheck: {
			if (this$busiModel == null) {
				if (other$busiModel == null) {
					break busiModelCheck;
				}
			} else if (this$busiModel.equals(other$busiModel)) {
				break busiModelCheck;
			}
			return false;
		}
		Object this$toPayAmt = this.getToPayAmt();
		Object other$toPayAmt = other.getToPayAmt();
		toPayAmtCheck: {
			if (this$toPayAmt == null) {
				if (other$toPayAmt == null) {
					break toPayAmtCheck;
				}
			} else if (this$toPayAmt.equals(other$toPayAmt)) {
				break toPayAmtCheck;
			}
			return false;
		}
		Object this$supplierNoList = this.getSupplierNoList();
		Object other$supplierNoList = other.getSupplierNoList();
		supplierNoListCheck: {
			if (this$supplierNoList == null) {
				if (other$supplierNoList == null) {
					break supplierNoListCheck;
				}
			} else if (this$supplierNoList.equals(other$supplierNoList)) {
				break supplierNoListCheck;
			}
			return false;
		}
		Object this$extOrderId = this.getExtOrderId();
		Object other$extOrderId = other.getExtOrderId();
		extOrderIdCheck: {
			if (this$extOrderId == null) {
				if (other$extOrderId == null) {
					break extOrderIdCheck;
				}
			} else if (this$extOrderId.equals(other$extOrderId)) {
				break extOrderIdCheck;
			}
			return false;
		}
		Object this$showChangeFlag = this.getShowChangeFlag();
		Object other$showChangeFlag = other.getShowChangeFlag();
		showChangeFlagCheck: {
			if (this$showChangeFlag == null) {
				if (other$showChangeFlag == null) {
					break showChangeFlagCheck;
				}
			} else if (this$showChangeFlag.equals(other$showChangeFlag)) {
				break showChangeFlagCheck;
			}
			return false;
		}
		Object this$overduePersonId = this.getOverduePersonId();
		Object other$overduePersonId = other.getOverduePersonId();
		overduePersonIdCheck: {
			if (this$overduePersonId == null) {
				if (other$overduePersonId == null) {
					break overduePersonIdCheck;
				}
			} else if (this$overduePersonId.equals(other$overduePersonId)) {
				break overduePersonIdCheck;
			}
			return false;
		}
		Object this$overduePersonName = this.getOverduePersonName();
		Object other$overduePersonName = other.getOverduePersonName();
		overduePersonNameCheck: {
			if (this$overduePersonName == null) {
				if (other$overduePersonName == null) {
					break overduePersonNameCheck;
				}
			} else if (this$overduePersonName.equals(other$overduePersonName)) {
				break overduePersonNameCheck;
			}
			return false;
		}
		Object this$overdueTime = this.getOverdueTime();
		Object other$overdueTime = other.getOverdueTime();
		overdueTimeCheck: {
			if (this$overdueTime == null) {
				if (other$overdueTime == null) {
					break overdueTimeCheck;
				}
			} else if (this$overdueTime.equals(other$overdueTime)) {
				break overdueTimeCheck;
			}
			return false;
		}
		Object this$nextStep = this.getNextStep();
		Object other$nextStep = other.getNextStep();
		nextStepCheck: {
			if (this$nextStep == null) {
				if (other$nextStep == null) {
					break nextStepCheck;
				}
			} else if (this$nextStep.equals(other$nextStep)) {
				break nextStepCheck;
			}
			return false;
		}
		Object this$nextStepName = this.getNextStepName();
		Object other$nextStepName = other.getNextStepName();
		nextStepNameCheck: {
			if (this$nextStepName == null) {
				if (other$nextStepName == null) {
					break nextStepNameCheck;
				}
			} else if (this$nextStepName.equals(other$nextStepName)) {
				break nextStepNameCheck;
			}
			return false;
		}
		Object this$exportApplyAndNotiNo = this.getExportApplyAndNotiNo();
		Object other$exportApplyAndNotiNo = other.getExportApplyAndNotiNo();
		// The last field is tested without a label because its outcome is the outcome of the whole
		// method. A field added after it needs its own labelled block here, and this direct return
		// must move to the new last field.
		if (this$exportApplyAndNotiNo == null) {
			if (other$exportApplyAndNotiNo == null) {
				// Both last fields are null and every earlier check has passed, so the records are
				// equal.
				return true;
			}
		} else if (this$exportApplyAndNotiNo.equals(other$exportApplyAndNotiNo)) {
			return true;
		}
		// Reached only when the last field is null on one side but not the other, or when both
		// hold different values.
		return false;
	}

	/**
	 * A subclass that adds fields should override this to test for its own type. Otherwise a
	 * parent instance and a child instance can compare equal in one direction only.
	 */
	protected boolean canEqual(final Object other) {
		// Accepts any PayableDetailBO, including an instance of any subclass. Unless a subclass
		// overrides this method, its instances pass this test against plain PayableDetailBO
		// objects.
		return other instanceof PayableDetailBO;
	}

	/**
	 * Must stay in step with equals: every field compared there is hashed here, with null handled
	 * the same way, so equal records always hash equal. A field added to one method and not the
	 * other breaks HashMap and HashSet lookups.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $payableNo = this.getPayableNo();
		// Each field is folded in as result * 59 plus its hash, with null adding 43. With every
		// field null, the first step gives 1 * 59 + 43 = 102 and the second gives 102 * 59 + 43 =
		// 6061. Because each step builds on the previous one, reordering the steps changes every
		// hash.
		result = result * 59 + (($payableNo == null) ? 43 : $payableNo.hashCode());
		final Object $operatorId = this.getOperatorId();
		// Long.hashCode XORs the upper and lower 32 bits of the value. A small ID such as 5
		// contributes 5, and an ID beyond the int range still yields an int.
		result = result * 59 + (($operatorId == null) ? 43 : $operatorId.hashCode());
		final Object $notificationNo = this.getNotificationNo();
		result = result * 59 + (($notificationNo == null) ? 43 : $notificationNo.hashCode());
		final Object $source = this.getSource();
		result = result * 59 + (($source == null) ? 43 : $source.hashCode());
		final Object $supplierId = this.getSupplierId();
		result = result * 59 + (($supplierId == null) ? 43 : $supplierId.hashCode());
		final Object $supplierName = this.getSupplierName();
		// String.hashCode depends on every character, so any change to the name changes this
		// contribution. This matches the exact-text test in equals.
		result = result * 59 + (($supplierName == null) ? 43 : $supplierName.hashCode());
		final Object $payableAmt = this.getPayableAmt();
		// BigDecimal.hashCode also depends on scale, which keeps it consistent with the
		// scale-sensitive equals. So 10.0 and 10.00 hash differently and land in different hash
		// buckets.
		result = result * 59 + (($payableAmt == null) ? 43 : $payableAmt.hashCode());
		final Object $paidAmt = this.getPaidAmt();
		result = result * 59 + (($paidAmt == null) ? 43 : $paidAmt.hashCode());
		final Object $pendingAmt = this.getPendingAmt();
		result = result * 59 + (($pendingAmt == null) ? 43 : $pendingAmt.hashCode());
		final Object $paidDate = this.getPaidDate();
		// Date.hashCode is derived from the millisecond value. A Date changed after the record was
		// hashed gives a different result, and the record is lost to any hash-based collection
		// holding it.
		result = result * 59 + (($paidDate == null) ? 43 : $paidDate.hashCode());
		final Object $payableStatus = this.getPayableStatus();
		result = result * 59 + (($payableStatus == null) ? 43 : $payableStatus.hashCode());
		final Object $professionalDepartId = this.getProfessionalDepartId();
		result = result * 59 + (($professionalDepartId == null) ? 43 : $professionalDepartId.hashCode());
		final Object $professionalDepartDescr = this.getProfessionalDepartDescr();
		result = result * 59 + (($professionalDepartDescr == null) ? 43 : $professionalDepartDescr.hashCode());
		final Object $serviceDepartId = this.getServiceDepartId();
		result = result * 59 + (($serviceDepartId == null) ? 43 : $serviceDepartId.hashCode());
		final Object $serviceDepartDescr = this.getServiceDepartDescr();
		result = result * 59 + (($serviceDepartDescr == null) ? 43 : $serviceDepartDescr.hashCode());
		final Object $purchaseOrderCode = this.getPurchaseOrderCode();
		result = result * 59 + (($purchaseOrderCode == null) ? 43 : $purchaseOrderCode.hashCode());
		final Object $purchaseOrderName = this.getPurchaseOrderName();
		result = result * 59 + (($purchaseOrderName == null) ? 43 : $purchaseOrderName.hashCode());
		final Object $plaAgreementCode = this.getPlaAgreementCode();
		result = result * 59 + (($plaAgreementCode == null) ? 43 : $plaAgreementCode.hashCode());
		final Object $inspectionId = this.getInspectionId();
		result = result * 59 + (($inspectionId == null) ? 43 : $inspectionId.hashCode());
		final Object $orderId = this.getOrderId();
		result = result * 59 + (($orderId == null) ? 43 : $orderId.hashCode());
		final Object $payType = this.getPayType();
		result = result * 59 + (($payType == null) ? 43 : $payType.hashCode());
		final Object $needAgainstAmt = this.getNeedAgainstAmt();
		result = result * 59 + (($needAgainstAmt == null) ? 43 : $needAgainstAmt.hashCode());
		final Object $createDate = this.getCreateDate();
		result = result * 59 + (($createDate == null) ? 43 : $createDate.hashCode());
		final Object $orderBy = this.getOrderBy();
		result = result * 59 + (($orderBy == null) ? 43 : $orderBy.hashCode());
		final Object $sourceStr = this.getSourceStr();
		result = result * 59 + (($sourceStr == null) ? 43 : $sourceStr.hashCode());
		final Object $supplierStr = this.getSupplierStr();
		result = result * 59 + (($supplierStr == null) ? 43 : $supplierStr.hashCode());
		final Object $payableStatusStr = this.getPayableStatusStr();
		result = result * 59 + (($payableStatusStr == null) ? 43 : $payableStatusStr.hashCode());
		final Object $operatorStr = this.getOperatorStr();
		result = result * 59 + (($operatorStr == null) ? 43 : $operatorStr.hashCode());
		final Object $payTypeStr = this.getPayTypeStr();
		result = result * 59 + (($payTypeStr == null) ? 43 : $payTypeStr.hashCode());
		final Object $payingAmt = this.getPayingAmt();
		result = result * 59 + (($payingAmt == null) ? 43 : $payingAmt.hashCode());
		final Object $allInPaying = this.getAllInPaying();
		// Hashes the text, not a number. "10" and "10.00" give different String hash codes, in
		// line with equals treating them as different.
		result = result * 59 + (($allInPaying == null) ? 43 : $allInPaying.hashCode());
		final Object $payTypeName = this.getPayTypeName();
		result = result * 59 + (($payTypeName == null) ? 43 : $payTypeName.hashCode());
		final Object $branchCompanyName = this.getBranchCompanyName();
		result = result * 59 + (($branchCompanyName == null) ? 43 : $branchCompanyName.hashCode());
		final Object $toReceiveAmt = this.getToReceiveAmt();
		result = result * 59 + (($toReceiveAmt == null) ? 43 : $toReceiveAmt.hashCode());
		final Object $receivedAmt = this.getReceivedAmt();
		result = result * 59 + (($receivedAmt == null) ? 43 : $receivedAmt.hashCode());
		final Object $receiveRemark = this.getReceiveRemark();
		result = result * 59 + (($receiveRemark == null) ? 43 : $receiveRemark.hashCode());
		final Object $contractId = this.getContractId();
		result = result * 59 + (($contractId == null) ? 43 : $contractId.hashCode());
		final Object $paymentDays = this.getPaymentDays();
		// Integer.hashCode is the value itself, so a paymentDays of 30 adds 30 at this step, while
		// null adds 43. A stored 43 and null contribute the same amount, but equals still tells
		// the two records apart.
		result = result * 59 + (($paymentDays == null) ? 43 : $paymentDays.hashCode());
		final Object $overduePenalty = this.getOverduePenalty();
		result = result * 59 + (($overduePenalty == null) ? 43 : $overduePenalty.hashCode());
		final Object $overdueDays = this.getOverdueDays();
		result = result * 59 + (($overdueDays == null) ? 43 : $overdueDays.hashCode());
		final Object $approveStatus = this.getApproveStatus();
		result = result * 59 + (($approveStatus == null) ? 43 : $approveStatus.hashCode());
		final Object $approveStatusStr = this.getApproveStatusStr();
		result = result * 59 + (($approveStatusStr == null) ? 43 : $approveStatusStr.hashCode());
		final Object $approveResult = this.getApproveResult();
		result = result * 59 + (($approveResult == null) ? 43 : $approveResult.hashCode());
		final Object $approveResultStr = this.getApproveResultStr();
		result = result * 59 + (($approveResultStr == null) ? 43 : $approveResultStr.hashCode());
		final Object $approveUserId = this.getApproveUserId();
		result = result * 59 + (($approveUserId == null) ? 43 : $approveUserId.hashCode());
		final Object $approveUserName = this.getApproveUserName();
		result = result * 59 + (($approveUserName == null) ? 43 : $approveUserName.hashCode());
		final Object $approveTime = this.getApproveTime();
		result = result * 59 + (($approveTime == null) ? 43 : $approveTime.hashCode());
		final Object $purchaseName = this.getPurchaseName();
		result = result * 59 + (($purchaseName == null) ? 43 : $purchaseName.hashCode());
		final Object $payableType = this.getPayableType();
		result = result * 59 + (($payableType == null) ? 43 : $payableType.hashCode());
		final Object $payableTypeStr = this.getPayableTypeStr();
		result = result * 59 + (($payableTypeStr == null) ? 43 : $payableTypeStr.hashCode());
		final Object $applyNo = this.getApplyNo();
		result = result * 59 + (($applyNo == null) ? 43 : $applyNo.hashCode());
		final Object $orderAmt = this.getOrderAmt();
		result = result * 59 + (($orderAmt == null) ? 43 : $orderAmt.hashCode());
		final Object $receiptProp = this.getReceiptProp();
		result = result * 59 + (($receiptProp == null) ? 43 : $receiptProp.hashCode());
		final Object $saleVoucherId = this.getSaleVoucherId();
		result = result * 59 + (($saleVoucherId == null) ? 43 : $saleVoucherId.hashCode());
		final Object $purchaseNo = this.getPurchaseNo();
		result = result * 59 + (($purchaseNo == null) ? 43 : $purchaseNo.hashCode());
		final Object $purchaseOrderId = this.getPurchaseOrderId();
		result = result * 59 + (($purchaseOrderId == null) ? 43 : $purchaseOrderId.hashCode());
		final Object $payBusiType = this.getPayBusiType();
		result = result * 59 + (($payBusiType == null) ? 43 : $payBusiType.hashCode());
		final Object $sendGoodsNo = this.getSendGoodsNo();
		result = result * 59 + (($sendGoodsNo == null) ? 43 : $sendGoodsNo.hashCode());
		final Object $busiModel = this.getBusiModel();
		result = result * 59 + (($busiModel == null) ? 43 : $busiModel.hashCode());
		final Object $toPayAmt = this.getToPayAmt();
		result = result * 59 + (($toPayAmt == null) ? 43 : $toPayAmt.hashCode());
		final Object $supplierNoList = this.getSupplierNoList();
		result = result * 59 + (($supplierNoList == null) ? 43 : $supplierNoList.hashCode());
		final Object $extOrderId = this.getExtOrderId();
		result = result * 59 + (($extOrderId == null) ? 43 : $extOrderId.hashCode());
		final Object $showChangeFlag = this.getShowChangeFlag();
		result = result * 59 + (($showChangeFlag == null) ? 43 : $showChangeFlag.hashCode());
		final Object $overduePersonId = this.getOverduePersonId();
		result = result * 59 + (($overduePersonId == null) ? 43 : $overduePersonId.hashCode());
		final Object $overduePersonName = this.getOverduePersonName();
		result = result * 59 + (($overduePersonName == null) ? 43 : $overduePersonName.hashCode());
		final Object $overdueTime = this.getOverdueTime();
		result = result * 59 + (($overdueTime == null) ? 43 : $overdueTime.hashCode());
		final Object $nextStep = this.getNextStep();
		result = result * 59 + (($nextStep == null) ? 43 : $nextStep.hashCode());
		final Object $nextStepName = this.getNextStepName();
		result = result * 59 + (($nextStepName == null) ? 43 : $nextStepName.hashCode());
		final Object $exportApplyAndNotiNo = this.getExportApplyAndNotiNo();
		// A field added to the class must be folded in here as well as compared in equals, so that
		// equal records keep equal hashes. recOrgName is in neither method.
		result = result * 59 + (($exportApplyAndNotiNo == null) ? 43 : $exportApplyAndNotiNo.hashCode());
		// The int arithmetic wraps silently on overflow, so the result can be any int, including a
		// negative one. The only guarantee is that records equal under equals return the same
		// value.
		return result;
	}

	/**
	 * Prints every field in declaration order and shows null as "null". Amounts use
	 * BigDecimal.toString, so a scale difference stays visible as 10.0 against 10.00. Supplier,
	 * approver and overdue person names are included, so all of them reach any log this string is
	 * written to.
	 */
	@Override
	public String toString() {
		// Date fields print through Date.toString in the JVM default time zone. Amounts print
		// through BigDecimal.toString, which can use exponent form, so new BigDecimal("1E+3")
		// prints as 1E+3 rather than 1000. recOrgName is not part of this text.
		return "PayableDetailBO(payableNo=" + this.getPayableNo() + ", operatorId=" + this.getOperatorId()
				+ ", notificationNo=" + this.getNotificationNo() + ", source=" + this.getSource() + ", supplierId="
				+ this.getSupplierId() + ", supplierName=" + this.getSupplierName() + ", payableAmt="
				+ this.getPayableAmt() + ", paidAmt=" + this.getPaidAmt() + ", pendingAmt=" + this.getPendingAmt()
				+ ", paidDate=" + this.getPaidDate() + ", payableStatus=" + this.getPayableStatus()
				+ ", professionalDepartId=" + this.getProfessionalDepartId() + ", professionalDepartDescr="
				+ this.getProfessionalDepartDescr() + ", serviceDepartId=" + this.getServiceDepartId()
				+ ", serviceDepartDescr=" + this.getServiceDepartDescr() + ", purchaseOrderCode="
				+ this.getPurchaseOrderCode() + ", purchaseOrderName=" + this.getPurchaseOrderName()
				+ ", plaAgreementCode=" + this.getPlaAgreementCode() + ", inspectionId=" + this.getInspectionId()
				+ ", orderId=" + this.getOrderId() + ", payType=" + this.getPayType() + ", needAgainstAmt="
				+ this.getNeedAgainstAmt() + ", createDate=" + this.getCreateDate() + ", orderBy=" + this.getOrderBy()
				+ ", sourceStr=" + this.getSourceStr() + ", supplierStr=" + this.getSupplierStr()
				+ ", payableStatusStr=" + this.getPayableStatusStr() + ", operatorStr=" + this.getOperatorStr()
				+ ", payTypeStr=" + this.getPayTypeStr() + ", payingAmt=" + this.getPayingAmt() + ", allInPaying="
				+ this.getAllInPaying() + ", payTypeName=" + this.getPayTypeName() + ", branchCompanyName="
				+ this.getBranchCompanyName() + ", toReceiveAmt=" + this.getToReceiveAmt() + ", receivedAmt="
				+ this.getReceivedAmt() + ", receiveRemark=" + this.getReceiveRemark() + ", contractId="
				+ this.getContractId() + ", paymentDays=" + this.getPaymentDays() + ", overduePenalty="
				+ this.getOverduePenalty() + ", overdueDays=" + this.getOverdueDays() + ", approveStatus="
				+ this.getApproveStatus() + ", approveStatusStr=" + this.getApproveStatusStr() + ", approveResult="
				+ this.getApproveResult() + ", approveResultStr=" + this.getApproveResultStr() + ", approveUserId="
				+ this.getApproveUserId() + ", approveUserName=" + this.getApproveUserName() + ", approveTime="
				+ this.getApproveTime() + ", purchaseName=" + this.getPurchaseName() + ", payableType="
				+ this.getPayableType() + ", payableTypeStr=" + this.getPayableTypeStr() + ", applyNo="
				+ this.getApplyNo() + ", orderAmt=" + this.getOrderAmt() + ", receiptProp=" + this.getReceiptProp()
				+ ", saleVoucherId=" + this.getSaleVoucherId() + ", purchaseNo=" + this.getPurchaseNo()
				+ ", purchaseOrderId=" + this.getPurchaseOrderId() + ", payBusiType=" + this.getPayBusiType()
				+ ", sendGoodsNo=" + this.getSendGoodsNo() + ", busiModel=" + this.getBusiModel() + ", toPayAmt="
				+ this.getToPayAmt() + ", supplierNoList=" + this.getSupplierNoList() + ", extOrderId="
				+ this.getExtOrderId() + ", showChangeFlag=" + this.getShowChangeFlag() + ", overduePersonId="
				+ this.getOverduePersonId() + ", overduePersonName=" + this.getOverduePersonName() + ", overdueTime="
				+ this.getOverdueTime() + ", nextStep=" + this.getNextStep() + ", nextStepName=" + this.getNextStepName()
				+ ", exportApplyAndNotiNo=" + this.getExportApplyAndNotiNo() + ")";
	}

		/**
		 * recOrgName is outside equals, hashCode and toString. Two records that differ only in
		 * this field compare equal, hash alike and print the same.
		 */
		public String getRecOrgName() {
		    return recOrgName;
		}

		/**
		 * Changing recOrgName does not change hashCode. This setter can therefore be called on a
		 * record held in a HashSet, or used as a HashMap key, without losing it there.
		 */
		public void setRecOrgName(String recOrgName) {
		    this.recOrgName = recOrgName;
		}
}
