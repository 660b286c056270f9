/*
 * Serializable aggregate row holding a supplier name, a count of purchasing units, an order count
 * and an amount.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiNotificationNoSplitGroupBO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String supplierName;
	
	/**
	 * The counts are Integer wrappers, so null (never filled) is different from 0.
	 */
	private Integer purchaseUnitCount;
	
	private Integer orderCount;
	
	/**
	 * BigDecimal keeps exact decimals; compare amounts with compareTo, because equals also checks
	 * scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal orderAmt;

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Integer getPurchaseUnitCount() {
		return purchaseUnitCount;
	}

	public void setPurchaseUnitCount(Integer purchaseUnitCount) {
		this.purchaseUnitCount = purchaseUnitCount;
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
		// Null fields print as null.
		return "BusiNotificationNoSplitGroupBO [supplierName=" + supplierName + 
				", purchaseUnitCount=" + purchaseUnitCount + 
				", orderCount="	+ orderCount + 
				", orderAmt=" + orderAmt + "]";
	}
	
	

}
