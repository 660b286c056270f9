/*
 * Carries one row of the receivable note confirmation result: document number and date, finance
 * company, count and total amount of receivable notes, a remark, and three states (document,
 * approval and receipt), each as a code with a matching display description, plus the source
 * description and last operator. It is a plain serializable bean. Every field is set and read
 * independently, so a code and its description stay in step only if the filler sets both.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiQueryRecAmtConfirmDetailRspBO implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks reading instances serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 6092036804885587103L;
	
	/** 单据编号 */
	private String docNum;
	
	/** 单据日期 */
	private Date createDate;
	
	/** 财务公司名称 */
	private String orgName;
	
	/** 应收票据张数 */
	private Integer sumCount;
	
	/** 应收票据总金额 */
	private BigDecimal sumAmt;
	
	/** 单据说明 */
	private String remark;
	
	/** 单据状态 */
	private String status;
	
	/** 单据状态描述 */
	private String statusDescr;
	
	/** 来源描述  */
	private String sourceDescr;
	
	/** 最后操作人  */
	private String lastOperator;
	
	/** 流程审批状态描述 */
	private String approvalStatusDescr;
	
	/** 流程审批状态 */
	private String approvalStatus;

	/** 单据受理状态 */
	private String receiptStatus;

	/** 单据受理状态描述  */
	private String receiptStatusDescr;

	public String getDocNum() {
		return docNum;
	}

	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * sumCount is a boxed Integer that stays null until set, so unboxing it into an int without a
	 * check throws NullPointerException.
	 */
	public Integer getSumCount() {
		return sumCount;
	}

	public void setSumCount(Integer sumCount) {
		this.sumCount = sumCount;
	}

	/**
	 * Returns the BigDecimal as stored, with whatever scale the filler gave it; no rounding is
	 * applied here.
	 */
	public BigDecimal getSumAmt() {
		return sumAmt;
	}

	public void setSumAmt(BigDecimal sumAmt) {
		this.sumAmt = sumAmt;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * status holds the code and statusDescr the text shown for it; the two setters are
	 * independent, so changing one does not update the other.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDescr() {
		return statusDescr;
	}

	public void setStatusDescr(String statusDescr) {
		this.statusDescr = statusDescr;
	}

	public String getSourceDescr() {
		return sourceDescr;
	}

	public void setSourceDescr(String sourceDescr) {
		this.sourceDescr = sourceDescr;
	}

	public String getLastOperator() {
		return lastOperator;
	}

	public void setLastOperator(String lastOperator) {
		this.lastOperator = lastOperator;
	}

	public String getApprovalStatusDescr() {
		return approvalStatusDescr;
	}

	public void setApprovalStatusDescr(String approvalStatusDescr) {
		this.approvalStatusDescr = approvalStatusDescr;
	}

	public String getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(String approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getReceiptStatus() {
		return receiptStatus;
	}

	public void setReceiptStatus(String receiptStatus) {
		this.receiptStatus = receiptStatus;
	}

	public String getReceiptStatusDescr() {
		return receiptStatusDescr;
	}

	public void setReceiptStatusDescr(String receiptStatusDescr) {
		this.receiptStatusDescr = receiptStatusDescr;
	}

	/**
	 * Appends every field in declaration order, and a null field shows as the word null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BusiQueryRecAmtConfirmDetailRspBO [docNum=");
		builder.append(docNum);
		builder.append(", createDate=");
		builder.append(createDate);
		builder.append(", orgName=");
		builder.append(orgName);
		builder.append(", sumCount=");
		builder.append(sumCount);
		builder.append(", sumAmt=");
		builder.append(sumAmt);
		builder.append(", remark=");
		builder.append(remark);
		builder.append(", status=");
		builder.append(status);
		builder.append(", statusDescr=");
		builder.append(statusDescr);
		builder.append(", sourceDescr=");
		builder.append(sourceDescr);
		builder.append(", lastOperator=");
		builder.append(lastOperator);
		builder.append(", approvalStatusDescr=");
		builder.append(approvalStatusDescr);
		builder.append(", approvalStatus=");
		builder.append(approvalStatus);
		builder.append(", receiptStatus=");
		builder.append(receiptStatus);
		builder.append(", receiptStatusDescr=");
		builder.append(receiptStatusDescr);
		builder.append("]");
		return builder.toString();
	}
}
