/*
 * Paged response for the payment-record query, with its element type fixed to
 * BusiPaymentRecordsInfoBO and no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiGetPaymentRecordsRspBO extends PfscExtRspPageBaseBO<BusiPaymentRecordsInfoBO> {

    private static final long serialVersionUID = 5832801403218909487L;

    /**
     * Checks only the type, so any two mutually compatible instances compare equal whatever their
     * inherited content; hashCode returns the constant 1 to stay consistent with this.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiGetPaymentRecordsRspBO)) return false;
        final BusiGetPaymentRecordsRspBO other = (BusiGetPaymentRecordsRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetPaymentRecordsRspBO;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "BusiGetPaymentRecordsRspBO()";
    }
}
