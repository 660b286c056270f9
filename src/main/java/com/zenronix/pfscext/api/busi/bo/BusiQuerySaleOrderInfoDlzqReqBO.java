/*
 * Holds the filter criteria for a paged sale order query as plain properties with getters and
 * setters, on top of the paging fields inherited from PfscExtReqPageBaseBO. Nothing is validated
 * or defaulted here: every field starts null and each setter stores its argument as given, so any
 * rule about which filters are required or how ranges pair up belongs to the code that reads this
 * object.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

public class BusiQuerySaleOrderInfoDlzqReqBO extends PfscExtReqPageBaseBO {

    /**
     * The serialization id is fixed, and changing it makes instances serialized under the current
     * value fail to deserialize.
     */
    private static final long serialVersionUID = -616498047494813796L;

    /**
     * isOperUnit is a String flag, so the values that mean yes or no are set by whatever code
     * reads it.
     */
    private String isOperUnit;		//是否本单位订单
	private Long operUnitNo;		//运营单位id
	private String saleOrderCode;
	/**
	 * orderDateStart and orderDateEnd form one range and beginRecvDate and endRecvDate form
	 * another; either end may be left null, and nothing here checks that the start comes before
	 * the end.
	 */
	private Date orderDateStart;
	private Date orderDateEnd;
	private Long supplierNo;
	private Long purchaseNo;
	private Long purchaseProjectId;
	private String purchaserName;
	private String source;
	private Date beginRecvDate;
	private Date endRecvDate;
	private String saleOrderNameLike;
	private Long professionalDepartId; // 专业部门ID
	private Long serviceDepartId; // 服务中心ID
	private Long branchCompany; // 分公司ID
	private String planUserName; // 采购经理名称

	public String getIsOperUnit() {
		return isOperUnit;
	}
	public void setIsOperUnit(String isOperUnit) {
		this.isOperUnit = isOperUnit;
	}
	public Long getOperUnitNo() {
		return operUnitNo;
	}
	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}
	public String getSaleOrderCode() {
		return saleOrderCode;
	}
	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}
	public Date getOrderDateStart() {
		return orderDateStart;
	}
	/**
	 * The setter stores the caller's Date object itself, not a copy, so later changes to that Date
	 * also change this filter; the same holds for every Date setter here.
	 */
	public void setOrderDateStart(Date orderDateStart) {
		this.orderDateStart = orderDateStart;
	}
	public Date getOrderDateEnd() {
		return orderDateEnd;
	}
	public void setOrderDateEnd(Date orderDateEnd) {
		this.orderDateEnd = orderDateEnd;
	}
	public Long getSupplierNo() {
		return supplierNo;
	}
	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}
	public Long getPurchaseNo() {
		return purchaseNo;
	}
	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}
	
	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}
	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}
	public String getPurchaserName() {
		return purchaserName;
	}
	public void setPurchaserName(String purchaserName) {
		this.purchaserName = purchaserName;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	
	public Date getBeginRecvDate() {
		return beginRecvDate;
	}
	public void setBeginRecvDate(Date beginRecvDate) {
		this.beginRecvDate = beginRecvDate;
	}
	public Date getEndRecvDate() {
		return endRecvDate;
	}
	public void setEndRecvDate(Date endRecvDate) {
		this.endRecvDate = endRecvDate;
	}
	
	public String getSaleOrderNameLike() {
		return saleOrderNameLike;
	}
	public void setSaleOrderNameLike(String saleOrderNameLike) {
		this.saleOrderNameLike = saleOrderNameLike;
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

	public Long getBranchCompany() {
		return branchCompany;
	}

	public void setBranchCompany(Long branchCompany) {
		this.branchCompany = branchCompany;
	}

	public String getPlanUserName() {
		return planUserName;
	}

	public void setPlanUserName(String planUserName) {
		this.planUserName = planUserName;
	}

	/**
	 * Builds a one-line text of the filter fields, with unset fields printed as null and dates in
	 * Date's default format. branchCompany and planUserName are not part of the text, and neither
	 * are the paging fields from the parent, since super.toString() is not called.
	 */
	@Override
	public String toString() {
		return "BusiQuerySaleOrderInfoDlzqReqBO [isOperUnit=" + isOperUnit + ", operUnitNo=" + operUnitNo + ", saleOrderCode=" + saleOrderCode + ", orderDateStart=" + orderDateStart + ", orderDateEnd=" + orderDateEnd + ", supplierNo=" + supplierNo + ", purchaseNo=" + purchaseNo + ", purchaseProjectId=" + purchaseProjectId + ", purchaserName=" + purchaserName + ", source=" + source + ", beginRecvDate=" + beginRecvDate + ", endRecvDate=" + endRecvDate + ", saleOrderNameLike=" + saleOrderNameLike + ", professionalDepartId=" + professionalDepartId + ", serviceDepartId=" + serviceDepartId + "]";
	}

	
}
