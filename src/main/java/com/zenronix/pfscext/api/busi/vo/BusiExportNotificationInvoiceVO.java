/*
 * Carries one row of a bill-and-invoice export as a mutable bean that only stores values: callers
 * fill it through the setters, read it back through the getters, and toString renders every field
 * for logging. It groups three kinds of data. First come the bill number and its summed amounts,
 * then the invoice numbers, type, date and amounts, and last the status, signDate, receiver and
 * mail description. No method checks or derives any value, so the bill totals and the invoice
 * amounts agree only if whoever sets them makes them agree.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * B2b导出账单发票对象
 */
public class BusiExportNotificationInvoiceVO {
	
	   /** 账单编号 **/
    private String notificationNo;

    /** 发票号,多个发票使用英文分号隔开 **/
    private String invoiceNos;

    /** 供应商名称 **/
    private String supplierName;
    
    /** 发票类型描述 **/
    private String invoiceTypeDescr;

    /** 发票日期 **/
    private Date invoiceDate;
    
    /** 发票金额 **/
    private BigDecimal invoiceAmt;
    
    /** 发票无税金额 **/
    private BigDecimal invoiceNotTaxAmt;
    
    /** 发票税额 **/
    private BigDecimal invoiceTaxAmt;
    
    /** 账单金额 **/
    private BigDecimal notificationSumAmt;

    /** 账单无税金额 **/
    private BigDecimal notificationSumNotTaxAmt;

    /** 账单税额 **/
    private BigDecimal notificationSumTaxAmt;
    
    /** 发票状态描述 **/
    private String invoiceStatusDescr;
	
    /** 开票日期 **/
    private Date signDate;
    
    /** 收票人 **/
    private String receiver;
	
    /** 快递描述 **/
    private String mailDesc;

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public String getInvoiceNos() {
		return invoiceNos;
	}

	/**
	 * The value is stored unparsed. Splitting on the semicolon and checking each number is left to
	 * the caller, and an empty string or null is accepted as is.
	 */
	public void setInvoiceNos(String invoiceNos) {
		this.invoiceNos = invoiceNos;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getInvoiceTypeDescr() {
		return invoiceTypeDescr;
	}

	public void setInvoiceTypeDescr(String invoiceTypeDescr) {
		this.invoiceTypeDescr = invoiceTypeDescr;
	}

	/**
	 * Returns the stored Date object itself, not a copy. A caller that changes it through this
	 * reference also changes this bean; the same holds for signDate.
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public String getInvoiceStatusDescr() {
		return invoiceStatusDescr;
	}

	public void setInvoiceStatusDescr(String invoiceStatusDescr) {
		this.invoiceStatusDescr = invoiceStatusDescr;
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getMailDesc() {
		return mailDesc;
	}

	public void setMailDesc(String mailDesc) {
		this.mailDesc = mailDesc;
	}

	public BigDecimal getInvoiceAmt() {
		return invoiceAmt;
	}

	/**
	 * Accepts any BigDecimal, including null or a negative value, and never compares it with
	 * invoiceNotTaxAmt plus invoiceTaxAmt. For example, 113.00 can be stored next to 100.00 and
	 * 12.00 without complaint.
	 */
	public void setInvoiceAmt(BigDecimal invoiceAmt) {
		this.invoiceAmt = invoiceAmt;
	}

	public BigDecimal getInvoiceNotTaxAmt() {
		return invoiceNotTaxAmt;
	}

	public void setInvoiceNotTaxAmt(BigDecimal invoiceNotTaxAmt) {
		this.invoiceNotTaxAmt = invoiceNotTaxAmt;
	}

	public BigDecimal getInvoiceTaxAmt() {
		return invoiceTaxAmt;
	}

	public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt) {
		this.invoiceTaxAmt = invoiceTaxAmt;
	}

	public BigDecimal getNotificationSumAmt() {
		return notificationSumAmt;
	}

	/**
	 * The bill totals are independent of the invoice totals. Nothing here sums the invoices listed
	 * in invoiceNos into these fields.
	 */
	public void setNotificationSumAmt(BigDecimal notificationSumAmt) {
		this.notificationSumAmt = notificationSumAmt;
	}

	public BigDecimal getNotificationSumNotTaxAmt() {
		return notificationSumNotTaxAmt;
	}

	public void setNotificationSumNotTaxAmt(BigDecimal notificationSumNotTaxAmt) {
		this.notificationSumNotTaxAmt = notificationSumNotTaxAmt;
	}

	public BigDecimal getNotificationSumTaxAmt() {
		return notificationSumTaxAmt;
	}

	public void setNotificationSumTaxAmt(BigDecimal notificationSumTaxAmt) {
		this.notificationSumTaxAmt = notificationSumTaxAmt;
	}

	@Override
	public String toString() {
		// Builds the text in field declaration order. A null field appends the word null, and a
		// Date appends its default Date.toString form. A BigDecimal appends its toString, which
		// can use exponent form: a value created from "1E+3" prints as 1E+3 rather than 1000.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiExportNotificationInvoiceVO [notificationNo=");
		builder.append(notificationNo);
		builder.append(", invoiceNos=");
		builder.append(invoiceNos);
		builder.append(", supplierName=");
		builder.append(supplierName);
		builder.append(", invoiceTypeDescr=");
		builder.append(invoiceTypeDescr);
		builder.append(", invoiceDate=");
		builder.append(invoiceDate);
		builder.append(", invoiceAmt=");
		builder.append(invoiceAmt);
		builder.append(", invoiceNotTaxAmt=");
		builder.append(invoiceNotTaxAmt);
		builder.append(", invoiceTaxAmt=");
		builder.append(invoiceTaxAmt);
		builder.append(", notificationSumAmt=");
		builder.append(notificationSumAmt);
		builder.append(", notificationSumNotTaxAmt=");
		builder.append(notificationSumNotTaxAmt);
		builder.append(", notificationSumTaxAmt=");
		builder.append(notificationSumTaxAmt);
		builder.append(", invoiceStatusDescr=");
		builder.append(invoiceStatusDescr);
		builder.append(", signDate=");
		builder.append(signDate);
		builder.append(", receiver=");
		builder.append(receiver);
		builder.append(", mailDesc=");
		builder.append(mailDesc);
		builder.append("]");
		return builder.toString();
	}
	
	
}
