/*
 * Holds one prepayment record that links a purchase order, a sale order, a supplier, a buyer and a
 * project with their amounts, as a plain mutable bean. Each of the twenty-eight fields has a
 * getter and a setter that store and return the value unchanged, with no validation. No field is
 * derived from another. Paired values, such as a BigDecimal amount and its String twin or a source
 * code and its description, must each be set by the caller. toString prints every field in
 * declaration order.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor, equals or hashCode is declared. Fields start null, and two instances compare by
 * identity. Unlike PayItemInfoExtVO, this class does not implement Serializable.
 */
public class PrepayOrderVO {

	/**
	 * Order ids and codes are Strings, while projectId and purchaseProjectId are Longs. Moving a
	 * value between the two kinds needs an explicit conversion.
	 */
	private String purchaseOrderId;//采购单ID
	
	private String purchaseOrderCode;//采购单编码
	
	private String purchaseOrderName;//采购单名称
	
	private String saleOrderId;//销售单ID
	
	private String saleOrderCode;//销售单编码
	
	private String saleOrderName;//销售单名称
	
	private String supplierNo;//供应商编码
	
	private String supplierName;//供应商名称
	
	private String purchaseNo;//采购工号
	
	private String purchaseName;//采购人
	
	/**
	 * purchaseOrderAmt and saleOrderAmt are set separately. Neither is computed from the other or
	 * checked against it.
	 */
	private BigDecimal purchaseOrderAmt;//采购单金额(总金额)
	
	private BigDecimal saleOrderAmt;//销售单金额
	
	/**
	 * applyDate is free text, not a Date. Its format is whatever the caller supplies, and it is
	 * kept apart from createTime, which is a java.util.Date.
	 */
	private String applyDate;//申请日期(已转账)
	
	private BigDecimal preReceiptAmt;//预收款金额
	
	/**
	 * The prepayment amounts are independent fields. prePayAmt is not summed from prePayEnt and
	 * prePaySup, and writeOffAmt is not subtracted from any of them here.
	 */
	private BigDecimal prePayAmt;//预付款金额
	
	private BigDecimal writeOffAmt;//销帐金额
	
	private BigDecimal prePayEnt;//预付款金额（企业）
	
	private BigDecimal prePaySup;//预付款金额（供应商）
	
	private String plaAgreementCode;//平台协议编码
	
	/**
	 * source and sourceDescr are set separately. Setting source does not fill sourceDescr, so a
	 * caller that changes one must also set the other.
	 */
	private String source;
	
	private String sourceDescr;
	
	private String purchaseProjectName;
	
	/**
	 * thePrePayAmt has its own accessors, separate from prePayAmt. Setting either one leaves the
	 * other unchanged.
	 */
	private BigDecimal thePrePayAmt;
	
	private Long projectId;      //采购项目编码
	
	/**
	 * projectId and purchaseProjectId are distinct Long fields. Nothing here keeps them equal.
	 */
	private Long purchaseProjectId;
	
	/**
	 * prePayEntStr and prePaySupStr are Strings kept beside the BigDecimal prePayEnt and
	 * prePaySup. Setting a number leaves its String untouched: after setPrePayEnt(new
	 * BigDecimal("100.50")), prePayEntStr is still null.
	 */
	private String prePayEntStr;
	
	private String prePaySupStr;
	
	private Date createTime;

	public String getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(String purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public String getSaleOrderId() {
		return saleOrderId;
	}

	public void setSaleOrderId(String saleOrderId) {
		this.saleOrderId = saleOrderId;
	}

	public String getSaleOrderCode() {
		return saleOrderCode;
	}

	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	public String getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(String supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(String purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public BigDecimal getPurchaseOrderAmt() {
		return purchaseOrderAmt;
	}

	public void setPurchaseOrderAmt(BigDecimal purchaseOrderAmt) {
		this.purchaseOrderAmt = purchaseOrderAmt;
	}

	public BigDecimal getSaleOrderAmt() {
		return saleOrderAmt;
	}

	public void setSaleOrderAmt(BigDecimal saleOrderAmt) {
		this.saleOrderAmt = saleOrderAmt;
	}

	public BigDecimal getPreReceiptAmt() {
		return preReceiptAmt;
	}

	public void setPreReceiptAmt(BigDecimal preReceiptAmt) {
		this.preReceiptAmt = preReceiptAmt;
	}

	public BigDecimal getPrePayAmt() {
		return prePayAmt;
	}

	public void setPrePayAmt(BigDecimal prePayAmt) {
		this.prePayAmt = prePayAmt;
	}

	public BigDecimal getWriteOffAmt() {
		return writeOffAmt;
	}

	public void setWriteOffAmt(BigDecimal writeOffAmt) {
		this.writeOffAmt = writeOffAmt;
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

	public String getSaleOrderName() {
		return saleOrderName;
	}

	public void setSaleOrderName(String saleOrderName) {
		this.saleOrderName = saleOrderName;
	}

	public BigDecimal getPrePayEnt() {
		return prePayEnt;
	}

	public void setPrePayEnt(BigDecimal prePayEnt) {
		this.prePayEnt = prePayEnt;
	}

	public BigDecimal getPrePaySup() {
		return prePaySup;
	}

	public void setPrePaySup(BigDecimal prePaySup) {
		this.prePaySup = prePaySup;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSourceDescr() {
		return sourceDescr;
	}

	public void setSourceDescr(String sourceDescr) {
		this.sourceDescr = sourceDescr;
	}

	public String getPurchaseProjectName() {
		return purchaseProjectName;
	}

	public void setPurchaseProjectName(String purchaseProjectName) {
		this.purchaseProjectName = purchaseProjectName;
	}

	public BigDecimal getThePrePayAmt() {
		return thePrePayAmt;
	}

	public void setThePrePayAmt(BigDecimal thePrePayAmt) {
		this.thePrePayAmt = thePrePayAmt;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getPrePayEntStr() {
		return prePayEntStr;
	}

	public void setPrePayEntStr(String prePayEntStr) {
		this.prePayEntStr = prePayEntStr;
	}

	public String getPrePaySupStr() {
		return prePaySupStr;
	}

	public void setPrePaySupStr(String prePaySupStr) {
		this.prePaySupStr = prePaySupStr;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * Date is mutable and the reference is stored as passed, so later changes to the caller's Date
	 * object also show up here.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	/**
	 * The output follows field order, which differs from accessor order, since saleOrderId's
	 * accessors come before purchaseOrderCode's. A null prints as null. A BigDecimal keeps its
	 * scale, so new BigDecimal("2.50") prints as 2.50.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PrepayOrderVO [purchaseOrderId=");
		builder.append(purchaseOrderId);
		builder.append(", purchaseOrderCode=");
		builder.append(purchaseOrderCode);
		builder.append(", purchaseOrderName=");
		builder.append(purchaseOrderName);
		builder.append(", saleOrderId=");
		builder.append(saleOrderId);
		builder.append(", saleOrderCode=");
		builder.append(saleOrderCode);
		builder.append(", saleOrderName=");
		builder.append(saleOrderName);
		builder.append(", supplierNo=");
		builder.append(supplierNo);
		builder.append(", supplierName=");
		builder.append(supplierName);
		builder.append(", purchaseNo=");
		builder.append(purchaseNo);
		builder.append(", purchaseName=");
		builder.append(purchaseName);
		builder.append(", purchaseOrderAmt=");
		builder.append(purchaseOrderAmt);
		builder.append(", saleOrderAmt=");
		builder.append(saleOrderAmt);
		builder.append(", applyDate=");
		builder.append(applyDate);
		builder.append(", preReceiptAmt=");
		builder.append(preReceiptAmt);
		builder.append(", prePayAmt=");
		builder.append(prePayAmt);
		builder.append(", writeOffAmt=");
		builder.append(writeOffAmt);
		builder.append(", prePayEnt=");
		builder.append(prePayEnt);
		builder.append(", prePaySup=");
		builder.append(prePaySup);
		builder.append(", plaAgreementCode=");
		builder.append(plaAgreementCode);
		builder.append(", source=");
		builder.append(source);
		builder.append(", sourceDescr=");
		builder.append(sourceDescr);
		builder.append(", purchaseProjectName=");
		builder.append(purchaseProjectName);
		builder.append(", thePrePayAmt=");
		builder.append(thePrePayAmt);
		builder.append(", projectId=");
		builder.append(projectId);
		builder.append(", purchaseProjectId=");
		builder.append(purchaseProjectId);
		builder.append(", prePayEntStr=");
		builder.append(prePayEntStr);
		builder.append(", prePaySupStr=");
		builder.append(prePaySupStr);
		builder.append(", createTime=");
		builder.append(createTime);
		builder.append("]");
		return builder.toString();
	}
	
}
