/*
 * Holds the filter criteria for a paged query of payment applications, extending
 * PfscExtReqPageBaseBO so that paging settings travel with the filters. Most fields are optional
 * nullable criteria, including date ranges, an amount range, identifiers, codes with "Like" names
 * and lists such as paynos or payableTypes alongside their single-value counterparts. Callers set
 * only the criteria they need, and the class has no logic beyond accessors and a string form.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates an accessor only where no hand-written one exists, so the explicit methods
 * below are used for their fields. Fields with no hand-written accessors, such as
 * payableStartDate, payableNo and operatorName, get theirs only from Lombok. Lombok also adds
 * equals and hashCode over all the fields, but it leaves the explicit toString in place.
 */
@Data
public class QueryApplyPayInfoReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 1L;
	private Date applyDateStart;
	private Date applyDateEnd;
	private Date payableStartDate; // 应付开始日期
	private Date payableEndDate; // 应付结束日期
	private Date startDate; // 提醒付款开始时间
	private Date endDate; // 提醒付款结束时间
	private Long supplierId;

	private String source;
	private String payStatus;
	private String billNo;
	private String purchaseOrderCodeLike;
	private String purchaseOrderNameLike;
	private BigDecimal minPayAmt;
	private BigDecimal maxPayAmt;
	private Long branchCompany;
	private Integer isShop;
	private List<Long> paynos;
	private String recAcctName;
	private String payno;
	private Integer paytableType;
	private Long purchaseId;
	private String payableNo; // 应付单编号
	private Long recOrgId; // 收款单位id
	private Long payOrgId; // 付款单位id
	private String noticeApplyNO; // 提醒单号
	private Integer approvalStatus; // 提醒单审批状态
	private List<String> approvalStatusList;// 提醒单审批状态列表
	private Integer payableType;// 应付类型
	private List<Integer> payableTypes;// 应付类型列表
	private String notificationNo; // 提醒单编号
	private Integer effectiveStatus; // 提醒单的生效状态
	private String operatorName; // 操作员名称

	// 是否查询应付明细，默认为true
	private Boolean isQryPayableDetail = Boolean.TRUE;

	public Long getPurchaseId() {
		return purchaseId;
	}
	public void setPurchaseId(Long purchaseId) {
		this.purchaseId = purchaseId;
	}

	public Integer getPaytableType() {
		return paytableType;
	}

	public void setPaytableType(Integer paytableType) {
		this.paytableType = paytableType;
	}

	public String getPayno() {
		return payno;
	}

	public void setPayno(String payno) {
		this.payno = payno;
	}

	public String getRecAcctName() {
		return recAcctName;
	}
	public void setRecAcctName(String recAcctName) {
		this.recAcctName = recAcctName;
	}
	public List<Long> getPaynos() {
		return paynos;
	}
	public void setPaynos(List<Long> paynos) {
		this.paynos = paynos;
	}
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
	 * Because this accessor is static, it is not a bean property of the instance and only exposes
	 * the fixed constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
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
	public Integer getIsShop() {
		return isShop;
	}
	public void setIsShop(Integer isShop) {
		this.isShop = isShop;
	}
	@Override
	public String toString() {
		// Prints only the fields named here plus the parent's string. Any other criteria, such as
		// paynos, payableNo or isQryPayableDetail, do not appear in this output unless they are
		// appended here.
		return "QueryApplyPayInfoReqBO [applyDateStart=" + applyDateStart + ", applyDateEnd=" + applyDateEnd
				+ ", supplierId=" + supplierId + ", source=" + source + ", payStatus=" + payStatus + ", billNo="
				+ billNo + ", purchaseOrderCodeLike=" + purchaseOrderCodeLike + ", purchaseOrderNameLike="
				+ purchaseOrderNameLike + ", minPayAmt=" + minPayAmt + ", maxPayAmt=" + maxPayAmt + ", branchCompany="
				+ branchCompany + ", toString()=" + super.toString() + "]";
	}

}
