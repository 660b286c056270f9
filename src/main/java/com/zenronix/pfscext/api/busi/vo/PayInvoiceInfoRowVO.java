/*
 * Holds one invoice row for a payment view: invoice number, tax-exclusive amount and tax, all kept
 * as text. Unlike the other value classes here it is not Serializable, and its accessors store and
 * return values unchanged.
 */
package com.zenronix.pfscext.api.busi.vo;

public class PayInvoiceInfoRowVO {
	
	private String invoiceNo;/** 发票号 */
	
	private String notTaxAmt;/** 不含税金额 */
	
	private String taxAmt;/** 税金*/
    
	public String getInvoiceNo() {
		return invoiceNo;
	}
	
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getNotTaxAmt() {
		return notTaxAmt;
	}

	public void setNotTaxAmt(String notTaxAmt) {
		this.notTaxAmt = notTaxAmt;
	}

	public String getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(String taxAmt) {
		this.taxAmt = taxAmt;
	}

	/**
	 * Output starts with the label payInvoiceInfoVO.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("payInvoiceInfoVO [invoiceNo=");
		builder.append(invoiceNo);
		builder.append(", notTaxAmt=");
		builder.append(notTaxAmt);
		builder.append(", taxAmt=");
		builder.append(taxAmt);
		builder.append("]");
		return builder.toString();
	}


    
}
