/*
 * Extends NotificationInvoiceInfoVO with six BigDecimal amounts. Three are one invoice's total,
 * pre-tax and deductible tax figures, and three are the same figures summed over all invoices
 * linked to the bill. The sums are plain fields set by the caller; nothing here adds up the
 * per-invoice values, so each group must be filled consistently by whoever builds the row.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;

public class BusiExportNotificationInvoiceInfoVO extends NotificationInvoiceInfoVO{
	private static final long serialVersionUID = 2923880902537973671L;

	/**
     * 发票金额
     */
    private BigDecimal invoiceAmt;
    /**
     * 发票不含税金额
     */
    private BigDecimal invoiceNotTaxAmt;
    /**
     * 发票可抵扣税额
     */
    private BigDecimal invoiceTaxAmt;
    /**
     * 账单关联的所有发票总金额
     */
    private BigDecimal notificationSumAmt;
    /**
     * 账单关联的所有发票总不含税金额
     */
    private BigDecimal notificationSumNotTaxAmt;
    /**
     * 账单关联的所有发票总可抵扣税额
     */
    private BigDecimal notificationSumTaxAmt;

    public BigDecimal getInvoiceAmt() {
        return invoiceAmt;
    }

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
     * Set independently of invoiceAmt: for invoices of 50 and 30 the caller must pass 80 itself,
     * because nothing here adds them.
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
		// String.valueOf turns a null from the parent's toString into the text null, which stops
		// the StringBuilder constructor from throwing.
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		// Appended straight after the parent's text with no separator, so the parent's output runs
		// directly into BusiExportNotificationInvoiceInfoVO{invoiceAmt=..., with null amounts
		// printed as null.
		sb.append("BusiExportNotificationInvoiceInfoVO{");
        sb.append("invoiceAmt=").append(invoiceAmt);
        sb.append(", invoiceNotTaxAmt=").append(invoiceNotTaxAmt);
        sb.append(", invoiceTaxAmt=").append(invoiceTaxAmt);
        sb.append(", notificationSumAmt=").append(notificationSumAmt);
        sb.append(", notificationSumNotTaxAmt=").append(notificationSumNotTaxAmt);
        sb.append(", notificationSumTaxAmt=").append(notificationSumTaxAmt);
        sb.append('}');
        return sb.toString();
	}
}
