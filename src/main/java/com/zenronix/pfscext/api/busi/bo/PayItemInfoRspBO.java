/*
 * Serializable payment line item: item name, spec and model, then a purchase-side group (unit
 * name, quantity, unit price, amount, settlement rate) and a sale-side group (unit name, quantity,
 * unit price). The numeric fields are BigDecimal. Values are only held: nothing here computes an
 * amount from quantity and price or converts between the two unit groups, so callers fill every
 * field themselves.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayItemInfoRspBO implements Serializable {

	private static final long serialVersionUID = 3574532969797669039L;
	
	private String itemName;
	private String spec;
	private String model;
	private String unitName;
	/**
	 * BigDecimal keeps decimal sums exact, so 0.10 + 0.20 gives exactly 0.30 when callers add
	 * these; null means unset, not zero.
	 */
	private BigDecimal quantity;
	private BigDecimal purchaseUnitPrice;
	private BigDecimal amount;
	/**
	 * Stored as given; nothing here decides whether it is a fraction or a percentage.
	 */
	private BigDecimal settleRate;

	/**
	 * Sale-side counterparts of unitName, quantity and purchaseUnitPrice, each set separately; no
	 * conversion links the two sides.
	 */
	private String  unitNameSale;
	private BigDecimal quantitySale;
	private BigDecimal purchaseUnitPriceSale;
	
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	public BigDecimal getPurchaseUnitPrice() {
		return purchaseUnitPrice;
	}
	public void setPurchaseUnitPrice(BigDecimal purchaseUnitPrice) {
		this.purchaseUnitPrice = purchaseUnitPrice;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getSettleRate() {
		return settleRate;
	}
	public void setSettleRate(BigDecimal settleRate) {
		this.settleRate = settleRate;
	}

	public String getUnitNameSale() {
		return unitNameSale;
	}

	public void setUnitNameSale(String unitNameSale) {
		this.unitNameSale = unitNameSale;
	}

	public BigDecimal getQuantitySale() {
		return quantitySale;
	}

	public void setQuantitySale(BigDecimal quantitySale) {
		this.quantitySale = quantitySale;
	}

	public BigDecimal getPurchaseUnitPriceSale() {
		return purchaseUnitPriceSale;
	}

	public void setPurchaseUnitPriceSale(BigDecimal purchaseUnitPriceSale) {
		this.purchaseUnitPriceSale = purchaseUnitPriceSale;
	}

	@Override
	public String toString() {
		// Purchase-side fields print before the sale-side ones, with a comma and space between the
		// two groups, and the base class is not included.
		return "PayItemInfoRspBO ["
				+ "itemName=" + itemName + ", spec=" + spec + ", model=" + model + ", unitName=" + unitName + ", quantity=" + quantity
				+ ", purchaseUnitPrice=" + purchaseUnitPrice + ", amount=" + amount + ", settleRate=" + settleRate +", "
				+ "unitNameSale="+ unitNameSale + ", quantitySale=" + quantitySale + ", purchaseUnitPriceSale=" + purchaseUnitPriceSale
				+ "]";
	}
	
}
