/*
 * Holds one detail row keyed by seq under a billNo, with up to three apply-number and
 * invoice-number pairs in slots numbered 1 to 3. Every String setter trims and keeps null as null,
 * while seq is stored as given. Nothing here links the slots, so filling pair 2 without pair 1 or
 * repeating a pair is not prevented.
 */
package com.zenronix.pfscext.dao.po;

public class InvoiceReturnDetail {
    /**
     * 主键
     */
    private Long seq;

    /**
     * 单据号
     */
    private String billNo;

    /**
     * 询价开票申请号1
     */
    private String applyNo1;

    /**
     * 发票号1
     */
    private String invoiceNo1;

    /**
     * 询价开票申请号2
     */
    private String applyNo2;

    /**
     * 发票号2
     */
    private String invoiceNo2;

    /**
     * 询价开票申请号3
     */
    private String applyNo3;

    /**
     * 发票号3
     */
    private String invoiceNo3;

    public Long getSeq() {
        return seq;
    }

    public void setSeq(Long seq) {
        this.seq = seq;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo == null ? null : billNo.trim();
    }

    public String getApplyNo1() {
        return applyNo1;
    }

    public void setApplyNo1(String applyNo1) {
        this.applyNo1 = applyNo1 == null ? null : applyNo1.trim();
    }

    public String getInvoiceNo1() {
        return invoiceNo1;
    }

    /**
     * Pairs are matched only by their suffix, so invoiceNo1 goes with applyNo1; " 123 " is stored
     * as "123".
     */
    public void setInvoiceNo1(String invoiceNo1) {
        this.invoiceNo1 = invoiceNo1 == null ? null : invoiceNo1.trim();
    }

    public String getApplyNo2() {
        return applyNo2;
    }

    public void setApplyNo2(String applyNo2) {
        this.applyNo2 = applyNo2 == null ? null : applyNo2.trim();
    }

    public String getInvoiceNo2() {
        return invoiceNo2;
    }

    public void setInvoiceNo2(String invoiceNo2) {
        this.invoiceNo2 = invoiceNo2 == null ? null : invoiceNo2.trim();
    }

    public String getApplyNo3() {
        return applyNo3;
    }

    public void setApplyNo3(String applyNo3) {
        this.applyNo3 = applyNo3 == null ? null : applyNo3.trim();
    }

    public String getInvoiceNo3() {
        return invoiceNo3;
    }

    public void setInvoiceNo3(String invoiceNo3) {
        this.invoiceNo3 = invoiceNo3 == null ? null : invoiceNo3.trim();
    }

    @Override
    public String toString() {
        // Prints every field, with unset slots shown as the text null.
        return "InvoiceReturnDetail [seq=" + seq + ", billNo=" + billNo + ", applyNo1=" + applyNo1 + ", invoiceNo1="
                + invoiceNo1 + ", applyNo2=" + applyNo2 + ", invoiceNo2=" + invoiceNo2 + ", applyNo3=" + applyNo3
                + ", invoiceNo3=" + invoiceNo3 + "]";
    }

}
