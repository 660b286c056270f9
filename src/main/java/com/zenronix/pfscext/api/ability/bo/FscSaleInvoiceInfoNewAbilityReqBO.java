/*
 * Carries a request that attaches files to an invoicing application. It holds the application
 * number, the name and location of an invoicing spreadsheet, and the name and location of an
 * electronic invoice, on top of the PfscExtReqBaseBO request fields. Callers fill and read it
 * through setters and getters. Equality, hashing and the text form cover all five fields plus the
 * base state, checked in declaration order.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 类说明：新增或修改开票信息
 */
public class FscSaleInvoiceInfoNewAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Version of the serialized form. Changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = -6913202102544048988L;

    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 开票信息文件地址
     */
    private String invoiceXlsUrl;
    /**
     * 开票信息文件名称
     */
    private String invoiceXlsName;
    /**
     * 电子发票名称
     */
    private String electronicInvoiceName;
    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;

    /**
     * Rejects null and foreign types, asks the other object's canEqual so that subclasses stay
     * symmetric, compares base state, and then compares each field with null treated as equal only
     * to null. It returns false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscSaleInvoiceInfoNewAbilityReqBO)) return false;
        final FscSaleInvoiceInfoNewAbilityReqBO other = (FscSaleInvoiceInfoNewAbilityReqBO) o;
        // Lets a subclass that overrides canEqual refuse to equal a plain instance of this class,
        // so a.equals(b) and b.equals(a) give the same answer.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$invoiceXlsUrl = this.getInvoiceXlsUrl();
        final Object other$invoiceXlsUrl = other.getInvoiceXlsUrl();
        if (this$invoiceXlsUrl == null ? other$invoiceXlsUrl != null : !this$invoiceXlsUrl.equals(other$invoiceXlsUrl))
            return false;
        final Object this$invoiceXlsName = this.getInvoiceXlsName();
        final Object other$invoiceXlsName = other.getInvoiceXlsName();
        if (this$invoiceXlsName == null ? other$invoiceXlsName != null : !this$invoiceXlsName.equals(other$invoiceXlsName))
            return false;
        final Object this$electronicInvoiceName = this.getElectronicInvoiceName();
        final Object other$electronicInvoiceName = other.getElectronicInvoiceName();
        if (this$electronicInvoiceName == null ? other$electronicInvoiceName != null : !this$electronicInvoiceName.equals(other$electronicInvoiceName))
            return false;
        final Object this$electronicInvoiceUrl = this.getElectronicInvoiceUrl();
        final Object other$electronicInvoiceUrl = other.getElectronicInvoiceUrl();
        if (this$electronicInvoiceUrl == null ? other$electronicInvoiceUrl != null : !this$electronicInvoiceUrl.equals(other$electronicInvoiceUrl))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscSaleInvoiceInfoNewAbilityReqBO;
    }

    /**
     * Uses the same fields in the same order as equals, which keeps equal objects at equal hashes.
     * Each step computes result*59 plus the field's hash, or 43 for null. For example, with base
     * hash 0 and applyNo null, the value after the first field is 43. The hash changes if a setter
     * runs, so an instance must not be changed while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $invoiceXlsUrl = this.getInvoiceXlsUrl();
        result = result * PRIME + ($invoiceXlsUrl == null ? 43 : $invoiceXlsUrl.hashCode());
        final Object $invoiceXlsName = this.getInvoiceXlsName();
        result = result * PRIME + ($invoiceXlsName == null ? 43 : $invoiceXlsName.hashCode());
        final Object $electronicInvoiceName = this.getElectronicInvoiceName();
        result = result * PRIME + ($electronicInvoiceName == null ? 43 : $electronicInvoiceName.hashCode());
        final Object $electronicInvoiceUrl = this.getElectronicInvoiceUrl();
        result = result * PRIME + ($electronicInvoiceUrl == null ? 43 : $electronicInvoiceUrl.hashCode());
        return result;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public String getInvoiceXlsUrl() {
        return this.invoiceXlsUrl;
    }

    public String getInvoiceXlsName() {
        return this.invoiceXlsName;
    }

    public String getElectronicInvoiceName() {
        return this.electronicInvoiceName;
    }

    public String getElectronicInvoiceUrl() {
        return this.electronicInvoiceUrl;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setInvoiceXlsUrl(final String invoiceXlsUrl) {
        this.invoiceXlsUrl = invoiceXlsUrl;
    }

    public void setInvoiceXlsName(final String invoiceXlsName) {
        this.invoiceXlsName = invoiceXlsName;
    }

    public void setElectronicInvoiceName(final String electronicInvoiceName) {
        this.electronicInvoiceName = electronicInvoiceName;
    }

    public void setElectronicInvoiceUrl(final String electronicInvoiceUrl) {
        this.electronicInvoiceUrl = electronicInvoiceUrl;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order; a missing value prints as "null".
        return "FscSaleInvoiceInfoNewAbilityReqBO(applyNo=" + this.getApplyNo() + ", invoiceXlsUrl=" + this.getInvoiceXlsUrl() + ", invoiceXlsName=" + this.getInvoiceXlsName() + ", electronicInvoiceName=" + this.getElectronicInvoiceName() + ", electronicInvoiceUrl=" + this.getElectronicInvoiceUrl() + ")";
    }
}
