/*
 * Describes one outstock bill summary row returned by the paged summary query: bill number,
 * creation date, finance company, three money totals, source and approval descriptions, the last
 * operator, a user id with its name, and the sale order details grouped under the bill. Values are
 * set one by one through setters and read back unchanged, and nothing in the class derives one
 * field from another.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 
 *  业务实现层 - 出库票据汇总
 *  
 */
public class BusiQueryOutstockTotalShowRspBO implements Serializable {
	
	/**
	 * Fixed serialization version; changing it makes copies serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7275200556635586579L;
	
	/** 票据编号 */
	private String totalNo;
	
	/** 创建日期 */
	private Date createDate;
	
	/** 财务公司 */
	private String companyName;
	
	/** 总金额 */
	private BigDecimal untaxAmt;
	
	/** 总税额 */
	private BigDecimal taxAmt;
	
	/** 含税总金额 */
	private BigDecimal amount;
	
	/** 来源描述  */
	private String sourceDescr;
	
	/** 最后操作人  */
	private String lastOperator;
	
	/** 流程审批状态描述 */
	private String approvalStatusDescr;
	
	/** 流程审批状态 */
	private String approvalStatus;

	/** 汇总结算单下销售订单明细列表 */
	private List<SaleOrderDetailInfoRspBO> saleOrderDetailList;
	
	/** 采购ユーザ（最初） */
    private Long userIdNew;
    
    /**
     * Display name that goes with userIdNew; nothing here looks it up from the id, so whoever
     * builds the row sets both.
     */
    private String userName;
    

	public Long getUserIdNew() {
		return userIdNew;
	}

	public void setUserIdNew(Long userIdNew) {
		this.userIdNew = userIdNew;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSourceDescr() {
		return sourceDescr;
	}

	public void setSourceDescr(String sourceDescr) {
		this.sourceDescr = sourceDescr;
	}

	/**
	 * The untaxed, tax and taxed totals are separate fields; this class never adds untaxAmt and
	 * taxAmt into amount, so each holds only what the filler set.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getTotalNo() {
		return totalNo;
	}

	public void setTotalNo(String totalNo) {
		this.totalNo = totalNo;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public BigDecimal getUntaxAmt() {
		return untaxAmt;
	}

	public void setUntaxAmt(BigDecimal untaxAmt) {
		this.untaxAmt = untaxAmt;
	}

	public BigDecimal getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(BigDecimal taxAmt) {
		this.taxAmt = taxAmt;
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

	/**
	 * Returns the stored list itself, or null when it was never set, so check for null before
	 * iterating.
	 */
	public List<SaleOrderDetailInfoRspBO> getSaleOrderDetailList() {
		return saleOrderDetailList;
	}

	public void setSaleOrderDetailList(List<SaleOrderDetailInfoRspBO> saleOrderDetailList) {
		this.saleOrderDetailList = saleOrderDetailList;
	}

	/**
	 * The text lists only the scalar bill fields; the detail list and the user fields are not
	 * appended, so the output length does not grow with the number of details.
	 */
	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		
		builder.append("BusiQueryOutstockTotalShowRspBO [totalNo=");
		builder.append(totalNo);
		builder.append(", createDate=");
		builder.append(createDate);
		builder.append(", companyName=");
		builder.append(companyName);
		builder.append(", untaxAmt=");
		builder.append(untaxAmt);
		builder.append(", taxAmt=");
		builder.append(taxAmt);
		builder.append(", amount=");
		builder.append(amount);
		builder.append(", sourceDescr=");
		builder.append(sourceDescr);
		builder.append(", lastOperator=");
		builder.append(lastOperator);
		builder.append(", approvalStatusDescr=");
		builder.append(approvalStatusDescr);
		builder.append(", approvalStatus=");
		builder.append(approvalStatus);
		builder.append("]");
		
		return builder.toString();
	}

}
