/*
 * Carries the header data of a receipt (notification and entry numbers, purchaser name, entry
 * date, and the untaxed, tax and total amounts) alongside the paged result held by its generic
 * base class. Plain getters and setters expose each field with no checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The type parameter T only parameterizes the paged base class; no field declared here uses it.
 */
public class BusiReceiptInfoRspBO<T> extends PfscExtRspPageBaseBO<T> {

    private static final long serialVersionUID = 936456079300544508L;

    private String notificationNo;

    private String purchaseName;

    private Date entryDate;

    /**
     * The three amounts are independent fields. Nothing here derives totalAmt from totalNotTaxAmt
     * and taxAmt, so each must be set by the caller.
     */
    private BigDecimal totalNotTaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal totalAmt;

    private String entryNo;

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public BigDecimal getTotalNotTaxAmt() {
        return totalNotTaxAmt;
    }

    public void setTotalNotTaxAmt(BigDecimal totalNotTaxAmt) {
        this.totalNotTaxAmt = totalNotTaxAmt;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getEntryNo() {
        return entryNo;
    }

    public void setEntryNo(String entryNo) {
        this.entryNo = entryNo;
    }

    /**
     * Lists only the fields declared in this class; the inherited paging data does not appear in
     * the text.
     */
    @Override
    public String toString() {
        return "BusiReceiptInfoRspBO [notificationNo=" + notificationNo + ", purchaseName=" + purchaseName
                + ", entryDate=" + entryDate + ", totalNotTaxAmt=" + totalNotTaxAmt + ", taxAmt=" + taxAmt
                + ", totalAmt=" + totalAmt + ", entryNo=" + entryNo + "]";
    }
}
