/*
 * Carries one detail row of a register return, keyed by seq and billNo, with up to three notice
 * numbers and their invoice numbers. Only the first notice also carries invoice codes. The bean is
 * Serializable and has value semantics: equals and hashCode compare all nine fields through the
 * getters, and canEqual lets a subclass opt out of equality with this type. Setters store
 * arguments unchanged, with no trimming.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

public class RegisterReturnDetailPO implements Serializable {
    /**
     * A fixed serial version keeps serialized copies readable after the class is recompiled, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = -1790876804901518804L;

    /**
     * 对方提供SEQ字段，方便中间数据业务数据数据传输。
     */
    private Long seq;

    /**
     * 单据编号，应收单号
     */
    private String billNo;

    /**
     * 对方通知单号，同一个通知单号，拆分时下面有多条明细（每条明细为一个发票），如果应收单表未拆分，则多个通知单号，更新到应收单表(recv_able_info)中。
     */
    private String notifyNo1;

    /**
     * 发票代码，逗号分隔
     */
    private String invoiceCode1;

    /**
     * 发票号，逗号分隔
     */
    private String invoiceNo1;

    /**
     * 通知单2
     */
    private String notifyNo2;

    /**
     * 发票号，逗号分隔
     */
    private String invoiceNo2;

    /**
     * 通知单3
     */
    private String notifyNo3;

    /**
     * 发票号，逗号分隔
     */
    private String invoiceNo3;

    /**
     * The getters are the only path equals, hashCode and toString use to read the fields, so
     * overriding one in a subclass changes those results.
     */
    public Long getSeq(){
        return this.seq;
    }

    public String getBillNo(){
        return this.billNo;
    }

    public String getNotifyNo1(){
        return this.notifyNo1;
    }

    public String getInvoiceCode1(){
        return this.invoiceCode1;
    }

    public String getInvoiceNo1(){
        return this.invoiceNo1;
    }

    public String getNotifyNo2(){
        return this.notifyNo2;
    }

    public String getInvoiceNo2(){
        return this.invoiceNo2;
    }

    public String getNotifyNo3(){
        return this.notifyNo3;
    }

    public String getInvoiceNo3(){
        return this.invoiceNo3;
    }

    /**
     * Setters assign directly. Every field takes part in hashCode, so changing any of them while
     * the object sits in a HashSet or is a HashMap key leaves it in the wrong bucket and lookups
     * miss it.
     */
    public void setSeq(final Long seq){
        this.seq= seq;
    }

    public void setBillNo(final String billNo){
        this.billNo= billNo;
    }

    public void setNotifyNo1(final String notifyNo1){
        this.notifyNo1= notifyNo1;
    }

    public void setInvoiceCode1(final String invoiceCode1){
        this.invoiceCode1= invoiceCode1;
    }

    public void setInvoiceNo1(final String invoiceNo1){
        this.invoiceNo1= invoiceNo1;
    }

    public void setNotifyNo2(final String notifyNo2){
        this.notifyNo2= notifyNo2;
    }

    public void setInvoiceNo2(final String invoiceNo2){
        this.invoiceNo2= invoiceNo2;
    }

    public void setNotifyNo3(final String notifyNo3){
        this.notifyNo3= notifyNo3;
    }

    public void setInvoiceNo3(final String invoiceNo3){
        this.invoiceNo3= invoiceNo3;
    }

    /**
     * Returns true only when the other object is a RegisterReturnDetailPO that accepts this one
     * through canEqual and all nine fields match. Two nulls count as equal, a null and a value do
     * not, and Strings compare by content, so "A1" and "A1 " differ.
     */
    public boolean equals(final Object o){
        if (o == this) return true;
        if (!(o instanceof RegisterReturnDetailPO)) return false;
        final RegisterReturnDetailPO other = (RegisterReturnDetailPO) o;
        // Asking the other side keeps equals symmetric: a subclass whose canEqual rejects this
        // type makes both a.equals(b) and b.equals(a) false.
        if (!other.canEqual((Object) this)) return false;
        final Object this$seq = this.getSeq();
        final Object other$seq = other.getSeq();
        if (this$seq == null ? other$seq != null : !this$seq.equals(other$seq)) return false;
        final Object this$billNo = this.getBillNo();
        final Object other$billNo = other.getBillNo();
        if (this$billNo == null ? other$billNo != null : !this$billNo.equals(other$billNo)) return false;
        final Object this$notifyNo1 = this.getNotifyNo1();
        final Object other$notifyNo1 = other.getNotifyNo1();
        if (this$notifyNo1 == null ? other$notifyNo1 != null : !this$notifyNo1.equals(other$notifyNo1)) return false;
        final Object this$invoiceCode1 = this.getInvoiceCode1();
        final Object other$invoiceCode1 = other.getInvoiceCode1();
        if (this$invoiceCode1 == null ? other$invoiceCode1 != null : !this$invoiceCode1.equals(other$invoiceCode1))
            return false;
        final Object this$invoiceNo1 = this.getInvoiceNo1();
        final Object other$invoiceNo1 = other.getInvoiceNo1();
        if (this$invoiceNo1 == null ? other$invoiceNo1 != null : !this$invoiceNo1.equals(other$invoiceNo1))
            return false;
        final Object this$notifyNo2 = this.getNotifyNo2();
        final Object other$notifyNo2 = other.getNotifyNo2();
        if (this$notifyNo2 == null ? other$notifyNo2 != null : !this$notifyNo2.equals(other$notifyNo2)) return false;
        final Object this$invoiceNo2 = this.getInvoiceNo2();
        final Object other$invoiceNo2 = other.getInvoiceNo2();
        if (this$invoiceNo2 == null ? other$invoiceNo2 != null : !this$invoiceNo2.equals(other$invoiceNo2))
            return false;
        final Object this$notifyNo3 = this.getNotifyNo3();
        final Object other$notifyNo3 = other.getNotifyNo3();
        if (this$notifyNo3 == null ? other$notifyNo3 != null : !this$notifyNo3.equals(other$notifyNo3)) return false;
        final Object this$invoiceNo3 = this.getInvoiceNo3();
        final Object other$invoiceNo3 = other.getInvoiceNo3();
        if (this$invoiceNo3 == null ? other$invoiceNo3 != null : !this$invoiceNo3.equals(other$invoiceNo3))
            return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to accept only its own type.
     */
    protected boolean canEqual(final Object other){
        return other instanceof RegisterReturnDetailPO;
    }

    /**
     * Folds each field in declaration order as result*59 plus the field's hash, using 43 for null.
     * With all fields null, the first step gives 1*59+43 = 102 and the second gives 102*59+43 =
     * 6061. int overflow wraps around, which still yields the same value for equal objects.
     */
    public int hashCode(){
        final int PRIME = 59;
        int result = 1;
        final Object $seq = this.getSeq();
        result = result * PRIME + ($seq == null ? 43 : $seq.hashCode());
        final Object $billNo = this.getBillNo();
        result = result * PRIME + ($billNo == null ? 43 : $billNo.hashCode());
        final Object $notifyNo1 = this.getNotifyNo1();
        result = result * PRIME + ($notifyNo1 == null ? 43 : $notifyNo1.hashCode());
        final Object $invoiceCode1 = this.getInvoiceCode1();
        result = result * PRIME + ($invoiceCode1 == null ? 43 : $invoiceCode1.hashCode());
        final Object $invoiceNo1 = this.getInvoiceNo1();
        result = result * PRIME + ($invoiceNo1 == null ? 43 : $invoiceNo1.hashCode());
        final Object $notifyNo2 = this.getNotifyNo2();
        result = result * PRIME + ($notifyNo2 == null ? 43 : $notifyNo2.hashCode());
        final Object $invoiceNo2 = this.getInvoiceNo2();
        result = result * PRIME + ($invoiceNo2 == null ? 43 : $invoiceNo2.hashCode());
        final Object $notifyNo3 = this.getNotifyNo3();
        result = result * PRIME + ($notifyNo3 == null ? 43 : $notifyNo3.hashCode());
        final Object $invoiceNo3 = this.getInvoiceNo3();
        result = result * PRIME + ($invoiceNo3 == null ? 43 : $invoiceNo3.hashCode());
        return result;
    }

    /**
     * Reads through the getters and prints unset fields as "null", covering the same nine fields
     * as equals.
     */
    public String toString(){
        return "RegisterReturnDetailPO(seq=" + this.getSeq() + ", billNo=" + this.getBillNo() + ", notifyNo1=" + this.getNotifyNo1() + ", invoiceCode1=" + this.getInvoiceCode1() + ", invoiceNo1=" + this.getInvoiceNo1() + ", notifyNo2=" + this.getNotifyNo2() + ", invoiceNo2=" + this.getInvoiceNo2() + ", notifyNo3=" + this.getNotifyNo3() + ", invoiceNo3=" + this.getInvoiceNo3() + ")";
    }
}
