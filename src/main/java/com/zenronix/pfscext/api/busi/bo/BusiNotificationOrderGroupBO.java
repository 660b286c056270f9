/*
 * Serializable row for a single order, holding the supplier name, purchasing unit name, order code
 * and amount.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiNotificationOrderGroupBO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String supplierName;
	
	private String purchaseUnitName;
	
	private String purchaseOrderCode;
	
	/**
	 * Exact decimal amount; build totals with add, for example 0.10 add 0.20 gives 0.30 with no
	 * rounding drift.
	 */
	private BigDecimal orderAmt;

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPurchaseUnitName() {
		return purchaseUnitName;
	}

	public void setPurchaseUnitName(String purchaseUnitName) {
		this.purchaseUnitName = purchaseUnitName;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	@Override
	public String toString() {
		// Prints each field twice, once directly and once through its getter, then getClass(),
		// hashCode() and Object.toString(). Because hashCode is not overridden, the last parts
		// depend on the instance, so two rows with equal values usually print different text.
		return "BusiNotificationOrderGroupBO [supplierName=" + supplierName + 
				", purchaseUnitName=" + purchaseUnitName + 
				", purchaseOrderCode=" + purchaseOrderCode + 
				", orderAmt=" + orderAmt + 
				", getSupplierName()=" + getSupplierName() +
				", getPurchaseUnitName()=" + getPurchaseUnitName() + 
				", getPurchaseOrderCode()=" + getPurchaseOrderCode() + 
				", getOrderAmt()=" + getOrderAmt() + 
				", getClass()=" + getClass() + 
				", hashCode()=" + hashCode() + 
				", toString()=" + super.toString() + "]";
	}
	

}
