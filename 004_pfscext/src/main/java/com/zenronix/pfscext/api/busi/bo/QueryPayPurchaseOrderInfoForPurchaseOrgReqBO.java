/*
 * Carries the filter values for a purchase order query as a plain mutable bean, with everything
 * else inherited from PfscExtReqPageBaseBO. Callers fill any subset of the fields through the
 * setters, the service reads them back through the getters, and toString renders them as text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 服务的入参bo
 */
public class QueryPayPurchaseOrderInfoForPurchaseOrgReqBO extends PfscExtReqPageBaseBO {
	/**
	 * Kept fixed at 1 so that serialized instances stay readable after fields are added or
	 * removed, as long as this value itself is not changed.
	 */
	private static final long serialVersionUID = 1L;
	// 来源
    private Long source;
    // 采购订单号
    private String purchaseOrderCode;
    // 订单日期起
    private Date orderDateStart;
    // 订单日期止
    private Date orderDateEnd;
    // 供应商编码
    private Long supplierNo;
    // 采购单位编码
    private Long purchaseNo;
    //执行单位编码
    private Long operUnitNo;
    
    
    
	public Long getSource() {
		return source;
	}
	public void setSource(Long source) {
		this.source = source;
	}
	public Date getOrderDateStart() {
		return orderDateStart;
	}
	/**
	 * The given Date object is stored as is, not copied, so changing that object after the call
	 * also changes this request's start date.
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
	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}
	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}
	public Long getOperUnitNo() {
		return operUnitNo;
	}
	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}
	@Override
	public String toString() {
		// Prints only the seven fields declared here; values inherited from the base class are not
		// part of the string.
		return "QueryPayPurchaseOrderInfoForPurchaseOrgReqBO [source=" + source + ", purchaseOrderCode="
				+ purchaseOrderCode + ", orderDateStart=" + orderDateStart + ", orderDateEnd=" + orderDateEnd
				+ ", supplierNo=" + supplierNo + ", purchaseNo=" + purchaseNo + ", operUnitNo=" + operUnitNo + "]";
	}	
	
}
