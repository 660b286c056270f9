/*
 * Holds the filters for a paged query of payable details: a supplier, a source, a date window, a
 * status, order code and name text, an amount window and several organisational units. Its
 * accessors are written by hand rather than generated by Lombok, and no equals or hashCode is
 * defined here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 查询应付明细请求BO
 */
public class QueryPayableDetailReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * Supplier and unit fields are numeric identifiers, while source here is a String rather than
	 * the Long used by the pay-purchase-order request.
	 */
	private Long supplierId; // 供应商ID

	private String source; // 来源

	/**
	 * startDate and endDate carry no JsonFormat annotation, so their JSON form depends on the date
	 * settings of the Jackson mapper in use.
	 */
	private Date startDate; // 起始日期

	private Date endDate; // 结束日期

	private String payableStatus; // 应付状态

	private String purchaseOrderCodeLike; // 订单号

	private String purchaseOrderNameLike; // 订单名

	/**
	 * Kept as BigDecimal so amount bounds compare exactly, with no binary rounding of values like
	 * 0.10.
	 */
	private BigDecimal minPayableAmt; // 最小金额

	private BigDecimal maxPayableAmt; // 最大金额

	private Long professionalDepartId; // 专业部门

	private Long serviceDepartId; // 服务部门

	private Long operUnitNo; // 中标单位

	private Long branchCompany; // 分公司单位

	/**
	 * The accessors store and return values as given, nulls included, with no validation; the Date
	 * getters hand back the same mutable object that was set.
	 */
	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPayableStatus() {
		return payableStatus;
	}

	public void setPayableStatus(String payableStatus) {
		this.payableStatus = payableStatus;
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

	public BigDecimal getMinPayableAmt() {
		return minPayableAmt;
	}

	public void setMinPayableAmt(BigDecimal minPayableAmt) {
		this.minPayableAmt = minPayableAmt;
	}

	public BigDecimal getMaxPayableAmt() {
		return maxPayableAmt;
	}

	public void setMaxPayableAmt(BigDecimal maxPayableAmt) {
		this.maxPayableAmt = maxPayableAmt;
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

	public Long getOperUnitNo() {
		return operUnitNo;
	}

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	public Long getBranchCompany() {
		return branchCompany;
	}

	public void setBranchCompany(Long branchCompany) {
		this.branchCompany = branchCompany;
	}

	@Override
	public String toString() {
		// Concatenates the filter values into one bracketed line, printing null fields as the text
		// null; paging fields from the superclass are not part of it.
		return "QueryPayableDetailReqBO [supplierId=" + supplierId + ", source=" + source + ", startDate=" + startDate
				+ ", endDate=" + endDate + ", payableStatus=" + payableStatus + ", purchaseOrderCodeLike="
				+ purchaseOrderCodeLike + ", purchaseOrderNameLike=" + purchaseOrderNameLike + ", minPayableAmt="
				+ minPayableAmt + ", maxPayableAmt=" + maxPayableAmt + ", professionalDepartId=" + professionalDepartId
				+ ", serviceDepartId=" + serviceDepartId + "]";
	}

}
