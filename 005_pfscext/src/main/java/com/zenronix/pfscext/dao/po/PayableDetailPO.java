/*
 * Carries payable-record fields between a query and its results as a mutable bean. Each field is
 * private and is read and written only through its matching getter and setter. Nothing is
 * validated or defaulted, so any field stays null until its setter runs. Only getOrderBy changes
 * what it returns: it turns null into an empty string and trims other text. toString renders a
 * one-line bracketed list of name=value pairs, from payableNo through serviceDepartId, in
 * declaration order.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Discription: 查询实体<br/>
 */
public class PayableDetailPO {

	// 付款单编号
	private String payableNo;

	// 经办单位 id
	private Long operatorId;

	// 通知单编号
	private String notificationNo;

	// 来源
	private String source;

	// 供应商编号
	private Long supplierId;

	// 付款金额
	private BigDecimal payableAmt;
	
	//已付金额
	private BigDecimal paidAmt;
	
	//待付金额
	private BigDecimal pendingAmt;
	
	// 付款时间
	private Date paidDate;
	
	// 付款状态
	private String payableStatus;
	
	//采购订单编号
	private String purchaseOrderCode;
	
	//采购订单名称
	private String purchaseOrderName;
	
	//商品协议编码
	private String plaAgreementCode;
	
	//订单id
	private Long orderId;
	
	// 支付方式
	private String payType;
	
	// 待通知金额
	private BigDecimal needAgainstAmt;
	
	// 创建时间
	private Date createDate;
	
	//排序
	private String orderBy;
	
	//订单id列表
	private List<Long> orderIdList;
	
	/**
	 * Boxed Long like the other ids, so an unset value is null rather than 0, and callers must
	 * check for null before unboxing it to a primitive.
	 */
	private Long professionalDepartId;
	
	private Long serviceDepartId;
	
	private Long inspectionId;
	
	//所属分公司
	private Long branchCompany; 

	public String getPayableNo() {
		return payableNo;
	}

	public void setPayableNo(String payableNo) {
		this.payableNo = payableNo;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public BigDecimal getPayableAmt() {
		return payableAmt;
	}

	/**
	 * Stored exactly as given, with no scale set. No relation among payableAmt, paidAmt and
	 * pendingAmt is checked. For example, a payable of 100.00 with 30.00 paid does not make
	 * pendingAmt read 70.00 unless 70.00 is set explicitly.
	 */
	public void setPayableAmt(BigDecimal payableAmt) {
		this.payableAmt = payableAmt;
	}

	public BigDecimal getPaidAmt() {
		return paidAmt;
	}

	public void setPaidAmt(BigDecimal paidAmt) {
		this.paidAmt = paidAmt;
	}

	public BigDecimal getPendingAmt() {
		return pendingAmt;
	}

	public void setPendingAmt(BigDecimal pendingAmt) {
		this.pendingAmt = pendingAmt;
	}

	public Date getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(Date paidDate) {
		this.paidDate = paidDate;
	}

	public String getPayableStatus() {
		return payableStatus;
	}

	public void setPayableStatus(String payableStatus) {
		this.payableStatus = payableStatus;
	}
	
	/**
	 * Never returns null. A null field becomes "", and other text loses its leading and trailing
	 * whitespace, so "  createDate desc " reads back as "createDate desc". A blank "   " reads
	 * back as "", so callers can test isEmpty() alone.
	 */
	public String getOrderBy() {
        return (null == orderBy) ? "" : orderBy.trim();
    }

    /**
     * Keeps the raw argument untrimmed. Normalisation happens only in getOrderBy, so the field
     * itself may still hold null or padded text.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public BigDecimal getNeedAgainstAmt() {
		return needAgainstAmt;
	}

	public void setNeedAgainstAmt(BigDecimal needAgainstAmt) {
		this.needAgainstAmt = needAgainstAmt;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public String getPurchaseOrderName() {
		return purchaseOrderName;
	}

	public void setPurchaseOrderName(String purchaseOrderName) {
		this.purchaseOrderName = purchaseOrderName;
	}

	public String getPlaAgreementCode() {
		return plaAgreementCode;
	}

	public void setPlaAgreementCode(String plaAgreementCode) {
		this.plaAgreementCode = plaAgreementCode;
	}

	public List<Long> getOrderIdList() {
		return orderIdList;
	}

	/**
	 * Stores the caller's list reference itself. Later adds or removes on that list therefore show
	 * through getOrderIdList, and a null list stays null.
	 */
	public void setOrderIdList(List<Long> orderIdList) {
		this.orderIdList = orderIdList;
	}

	public Long getProfessionalDepartId() {
		return professionalDepartId;
	}

	public void setProfessionalDepartId(Long professionalDepartId) {
		this.professionalDepartId = professionalDepartId;
	}

	public Long getServiceDepartId() {
		return serviceDepartId;
	}

	public void setServiceDepartId(Long serviceDepartId) {
		this.serviceDepartId = serviceDepartId;
	}

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	public Long getBranchCompany() {
		return branchCompany;
	}

	public void setBranchCompany(Long branchCompany) {
		this.branchCompany = branchCompany;
	}

	@Override
	public String toString() {
		// Appends through one StringBuilder, and a null field appends the text "null". orderBy is
		// read from the field directly, so here it appears untrimmed, and as "null" when unset,
		// unlike the value getOrderBy returns.
		StringBuilder sbf = new StringBuilder();
		sbf.append("PayableDetailPO [").append("payableNo=").append(payableNo).append(", ").append("operatorId=").append(operatorId)
				.append(", ").append("notificationNo=").append(notificationNo).append(", ")
				.append("source=").append(source).append(", ").append("supplierId=").append(supplierId)
				.append(", ").append("payableAmt=").append(payableAmt).append(", ").append("paidAmt=")
				.append(paidAmt).append(", ").append("pendingAmt=").append(pendingAmt).append(", ")
				.append("paidDate=").append(paidDate).append(", ").append("payableStatus=").append(payableStatus)
				.append(", ").append("purchaseOrderCode=").append(purchaseOrderCode).append(", ")
				.append("purchaseOrderName=").append(purchaseOrderName).append(", ").append("plaAgreementCode=").append(plaAgreementCode).append(", ")
				.append("orderId=").append(orderId).append(", ").append("payType=").append(payType).append(", ")
				.append("needAgainstAmt=").append(needAgainstAmt).append(", ").append("createDate=").append(createDate).append(", ")
				.append("orderBy=").append(orderBy).append(", ").append("orderIdList=").append(orderIdList).append(", ")
				.append("professionalDepartId=").append(professionalDepartId).append(", ").append("serviceDepartId=").append(serviceDepartId).append("]");
		return sbf.toString();
	}

}
