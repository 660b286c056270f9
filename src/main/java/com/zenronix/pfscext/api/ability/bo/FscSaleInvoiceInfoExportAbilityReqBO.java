/*
 * Carries the two keys for one invoicing-information export request, an application number and a
 * purchase-order number, on top of the common request fields from PfscExtReqBaseBO. It is a
 * mutable bean with value equality, hashing and a text form over both keys and the base state.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class FscSaleInvoiceInfoExportAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7607246643755374932L;

    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 采购单单号
     */
    private String purchaseNo;

    /**
     * Equal only when the base-class state matches and both keys match. Nulls are compared safely,
     * so two requests with both keys null and equal base state are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscSaleInvoiceInfoExportAbilityReqBO)) return false;
        final FscSaleInvoiceInfoExportAbilityReqBO other = (FscSaleInvoiceInfoExportAbilityReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$applyNo = this.getApplyNo();
        final Object other$applyNo = other.getApplyNo();
        if (this$applyNo == null ? other$applyNo != null : !this$applyNo.equals(other$applyNo)) return false;
        final Object this$purchaseNo = this.getPurchaseNo();
        final Object other$purchaseNo = other.getPurchaseNo();
        if (this$purchaseNo == null ? other$purchaseNo != null : !this$purchaseNo.equals(other$purchaseNo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscSaleInvoiceInfoExportAbilityReqBO;
    }

    /**
     * Starts from the base hash h and folds in each key as result*59 plus its hash, or 43 for
     * null. With both keys null the result is (h*59+43)*59+43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $applyNo = this.getApplyNo();
        result = result * PRIME + ($applyNo == null ? 43 : $applyNo.hashCode());
        final Object $purchaseNo = this.getPurchaseNo();
        result = result * PRIME + ($purchaseNo == null ? 43 : $purchaseNo.hashCode());
        return result;
    }

    public String getApplyNo() {
        return this.applyNo;
    }

    public String getPurchaseNo() {
        return this.purchaseNo;
    }

    public void setApplyNo(final String applyNo) {
        this.applyNo = applyNo;
    }

    public void setPurchaseNo(final String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    @Override
    public String toString() {
        return "FscSaleInvoiceInfoExportAbilityReqBO(applyNo=" + this.getApplyNo() + ", purchaseNo=" + this.getPurchaseNo() + ")";
    }
}
