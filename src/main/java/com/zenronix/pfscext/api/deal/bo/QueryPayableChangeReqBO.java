/*
 * Paged request that looks up changes for a single payable number. It adds that one field to the
 * fields inherited from the paging base request.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class QueryPayableChangeReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = -9072059778030076217L;

    /**
     * May be null; nothing here validates or trims it.
     */
    private String payableNo;

    public String getPayableNo() {
        return payableNo;
    }

    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    /**
     * Only payableNo is compared, so two requests that differ only in inherited fields are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPayableChangeReqBO)) return false;
        final QueryPayableChangeReqBO other = (QueryPayableChangeReqBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$payableNo = this.getPayableNo();
        final Object other$payableNo = other.getPayableNo();
        if (this$payableNo == null ? other$payableNo != null : !this$payableNo.equals(other$payableNo)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryPayableChangeReqBO;
    }

    @Override
    public int hashCode() {
        // A null payableNo gives 1*59+43 = 102; otherwise the result is 59 plus the string's hash.
        final int PRIME = 59;
        int result = 1;
        final Object $payableNo = this.getPayableNo();
        result = result * PRIME + ($payableNo == null ? 43 : $payableNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryPayableChangeReqBO(payableNo=" + this.getPayableNo() + ")";
    }
}
