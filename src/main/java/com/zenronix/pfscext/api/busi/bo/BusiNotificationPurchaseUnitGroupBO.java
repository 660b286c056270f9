/*
 * Serializable aggregate row for a supplier and purchasing unit pair, holding both names, an order
 * count and an amount.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiNotificationPurchaseUnitGroupBO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String supplierName;
	
	private String purchaseUnitName;
	
	/**
	 * Nullable Integer; unboxing an unset count throws NullPointerException.
	 */
	private Integer orderCount;
	
	/**
	 * Amount as BigDecimal; the scale is kept as set, so 100 and 100.00 print differently in
	 * toString.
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

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	@Override
	public String toString() {
		// Plain dump of the fields; null values print as null.
		return "BusiNotificationPurchaseUnitGroupBO [supplierName=" + supplierName + 
				", purchaseUnitName=" + purchaseUnitName + 
				", orderCount=" + orderCount + 
				", orderAmt=" + orderAmt + "]";
	}

}
