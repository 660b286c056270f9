/*
 * Payment item record extended with an invoice date and the actual invoiced figures, all held as
 * BigDecimal so they keep the scale they were given. It inherits every base item field, and
 * BusiPayItemRspBO returns lists of it beside the plain records.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Description: 单据通知单子单表
 */
public class PayItemInfoExtBO extends PayItemInfoBO {
	/**
	 * 发票日期
	 */
	private Date invoiceDate;

	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	/**
	 * 不含税单价
	 */

	private BigDecimal priceUntax;

	public BigDecimal getPriceUntax() {
		return priceUntax;
	}

	public void setPriceUntax(BigDecimal priceUntax) {
		this.priceUntax = priceUntax;
	}

	/**
	 * 实际税率
	 */

	private BigDecimal realTaxrate;

	public BigDecimal getRealTaxrate() {
		return realTaxrate;
	}

	public void setRealTaxrate(BigDecimal realTaxrate) {
		this.realTaxrate = realTaxrate;
	}
	/**
	 * 实际发票金额
	 */

	private BigDecimal realAmount;

	public BigDecimal getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(BigDecimal realAmount) {
		this.realAmount = realAmount;
	}
	/**
	 * 实际发票数量
	 */

	private BigDecimal realQuantity;

	public BigDecimal getRealQuantity() {
		return realQuantity;
	}

	public void setRealQuantity(BigDecimal realQuantity) {
		this.realQuantity = realQuantity;
	}


	@Override
	public String toString() {
		// Prints the five extra fields first, then appends the base item's toString right after
		// the closing bracket. The output labels itself "PayItemInfo" and uses the key
		// "realtaxRate", so log searches must use those exact strings.
		return "PayItemInfo [invoiceDate=" + invoiceDate + ", priceUntax=" + priceUntax
				+ ",realtaxRate=" + realTaxrate + ", realAmount=" + realAmount + ", realQuantity=" + realQuantity
				+ "]" + super.toString();
	}
}
