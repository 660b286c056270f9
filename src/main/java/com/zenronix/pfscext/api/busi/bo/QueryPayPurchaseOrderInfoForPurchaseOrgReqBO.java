/*
 * Carries the criteria for looking up purchase orders by purchasing organisation on top of the
 * fields inherited from PfscExtReqPageBaseBO. It has seven nullable fields with plain getters and
 * setters and a hand-written toString for logging. Its dates carry no format annotations, so their
 * text form is left to whatever binding defaults apply.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;

/**
 * 付款管理根据采购组织查询采购单BO
 *
 */
public class QueryPayPurchaseOrderInfoForPurchaseOrgReqBO extends PfscExtReqPageBaseBO {
	
	/**
	 * Fixed serialization id; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;
	private Long source;
	private String purchaseOrderCode;
	private Date orderDateStart;
	private Date orderDateEnd;
	private Long supplierNo;
	private Long purchaseNo;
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

	/**
	 * Prints only this class's seven fields, not the inherited ones; unset fields appear as null,
	 * for example source=null, and dates appear in Date.toString form.
	 */
	@Override
	public String toString() {
		return "QueryPayPurchaseOrderInfoForPurchaseOrgReqBO [source=" + source + ", purchaseOrderCode="
				+ purchaseOrderCode + ", orderDateStart=" + orderDateStart + ", orderDateEnd=" + orderDateEnd
				+ ", supplierNo=" + supplierNo + ", purchaseNo=" + purchaseNo + ", operUnitNo=" + operUnitNo + "]";
	}
}
