/*
 * Request for a paged query of supplier credit usage, narrowed by credit plan id, paying
 * organisation id and supplier number. Paging parameters are inherited from PfscExtReqPageBaseBO;
 * this class adds the three Long filters with plain accessors. equals and hashCode both take in
 * the inherited state before the filters, which keeps the two consistent with each other.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class FscCreditSupplierAmountQryAbilityReqBO extends PfscExtReqPageBaseBO{

    private static final long serialVersionUID = 7303541043674917412L;
    /**
     * 授信方案ID
     */
    private Long payConfigId;

    /**
     * 付款组织ID
     */
    private Long payOrgId;


    /**
     * 供应商编号
     */
    private Long supplierNo;

    public Long getPayConfigId() {
        return payConfigId;
    }

    public Long getPayOrgId() {
        return payOrgId;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    /**
     * Filters are boxed Longs and may be left null; nothing in this class requires any of them to
     * be set.
     */
    public void setPayConfigId(final Long payConfigId) {
        this.payConfigId = payConfigId;
    }

    public void setPayOrgId(final Long payOrgId) {
        this.payOrgId = payOrgId;
    }

    public void setSupplierNo(final Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscCreditSupplierAmountQryAbilityReqBO)) return false;
        final FscCreditSupplierAmountQryAbilityReqBO other = (FscCreditSupplierAmountQryAbilityReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        // Inherited paging state is compared before the filters, so two requests are equal only
        // when the superclass also judges them equal.
        if (!super.equals(o)) return false;
        final Object this$payConfigId = this.getPayConfigId();
        final Object other$payConfigId = other.getPayConfigId();
        if (this$payConfigId == null ? other$payConfigId != null : !this$payConfigId.equals(other$payConfigId))
            return false;
        final Object this$payOrgId = this.getPayOrgId();
        final Object other$payOrgId = other.getPayOrgId();
        if (this$payOrgId == null ? other$payOrgId != null : !this$payOrgId.equals(other$payOrgId)) return false;
        final Object this$supplierNo = this.getSupplierNo();
        final Object other$supplierNo = other.getSupplierNo();
        if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscCreditSupplierAmountQryAbilityReqBO;
    }

    public int hashCode() {
        final int PRIME = 59;
        // Seeds with the superclass hash so that requests equal under equals, which also consults
        // the superclass, hash alike.
        int result = super.hashCode();
        final Object $payConfigId = this.getPayConfigId();
        result = result * PRIME + ($payConfigId == null ? 43 : $payConfigId.hashCode());
        final Object $payOrgId = this.getPayOrgId();
        result = result * PRIME + ($payOrgId == null ? 43 : $payOrgId.hashCode());
        final Object $supplierNo = this.getSupplierNo();
        result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
        return result;
    }

    /**
     * Shows only the three filters; inherited paging values do not appear.
     */
    public String toString() {
        return "FscCreditSupplierAmountQryAbilityReqBO(payConfigId=" + this.getPayConfigId() + ", payOrgId=" + this.getPayOrgId() + ", supplierNo=" + this.getSupplierNo() + ")";
    }
}
