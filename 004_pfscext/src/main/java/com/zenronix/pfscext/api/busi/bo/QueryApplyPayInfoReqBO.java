/*
 * Request bean holding filter values for a paged query on top of PfscExtReqPageBaseBO: a date
 * range, an amount range, identifiers and text values. From this class's view every field is
 * optional, since nothing here checks for null or validates any value.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 查询应付申请Request
 *
 */
public class QueryApplyPayInfoReqBO extends PfscExtReqPageBaseBO {
	
	/**
	 * Fixed at 1L, so serialized instances stay compatible only while this value is left
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 申请日期开始日期
	 */
	private Date applyDateStart;
	
	/**
	 * 申请日期结束日期
	 */
	private Date applyDateEnd;
	
	/**
	 * 供应商ID
	 */
	private Long supplierId;
	
	/**
	 * 来源
	 */
	private String source;
	
	/**
	 * 付款状态
	 */
	private String payStatus;
	
	/**
	 * 订单号
	 */
	private String billNo;
	
	/**
	 * 采购订单编码
	 */
	private String purchaseOrderCodeLike;
	
	/**
	 * 采购订单名称
	 */
	private String purchaseOrderNameLike;
	
	/**
	 * 最小付款金额
	 */
	private BigDecimal minPayAmt;
	
	/**
	 * 最大付款金额
	 */
	private BigDecimal maxPayAmt;
	
	/**
	 * 分子公司ID
	 */
	private Long branchCompany;

	/**
	 * The two date bounds are independent: either may be null, and a start later than the end is
	 * stored as given with no error.
	 */
	public Date getApplyDateStart() {
		return applyDateStart;
	}

	public void setApplyDateStart(Date applyDateStart) {
		this.applyDateStart = applyDateStart;
	}

	public Date getApplyDateEnd() {
		return applyDateEnd;
	}

	public void setApplyDateEnd(Date applyDateEnd) {
		this.applyDateEnd = applyDateEnd;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getPurchaseOrderCodeLike() {
		return purchaseOrderCodeLike;
	}

	public void setPurchaseOrderCodeLike(String purchaseOrderCodeLike) {
		this.purchaseOrderCodeLike = purchaseOrderCodeLike;
	}

	public String getPurchaseOrderNameLike() {
		return purchaseOrderNameLike;
	}

	public void setPurchaseOrderNameLike(String purchaseOrderNameLike) {
		this.purchaseOrderNameLike = purchaseOrderNameLike;
	}

	/**
	 * The amount bounds behave like the date bounds: each may be null, and minPayAmt 500 with
	 * maxPayAmt 100 is kept without complaint.
	 */
	public BigDecimal getMinPayAmt() {
		return minPayAmt;
	}

	public void setMinPayAmt(BigDecimal minPayAmt) {
		this.minPayAmt = minPayAmt;
	}

	public BigDecimal getMaxPayAmt() {
		return maxPayAmt;
	}

	public void setMaxPayAmt(BigDecimal maxPayAmt) {
		this.maxPayAmt = maxPayAmt;
	}

	public Long getBranchCompany() {
		return branchCompany;
	}

	public void setBranchCompany(Long branchCompany) {
		this.branchCompany = branchCompany;
	}

	/**
	 * Lists this class's fields, then appends super.toString() inside the brackets, so the base
	 * class's text follows branchCompany in one line.
	 */
	@Override
	public String toString() {
		return "QueryApplyPayInfoReqBO [applyDateStart=" + applyDateStart + ", applyDateEnd=" + applyDateEnd
				+ ", supplierId=" + supplierId + ", source=" + source + ", payStatus=" + payStatus + ", billNo="
				+ billNo + ", purchaseOrderCodeLike=" + purchaseOrderCodeLike + ", purchaseOrderNameLike="
				+ purchaseOrderNameLike + ", minPayAmt=" + minPayAmt + ", maxPayAmt=" + maxPayAmt + ", branchCompany="
				+ branchCompany + ", toString()=" + super.toString() + "]";
	}

}
