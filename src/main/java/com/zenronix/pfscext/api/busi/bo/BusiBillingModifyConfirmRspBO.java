/*
 * Response for confirming a billing list modification; it adds no fields, and its equals, hashCode
 * and toString ignore any state the base class holds.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 开票清单修改 响应BO
 */
public class BusiBillingModifyConfirmRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 4476075734471955117L;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiBillingModifyConfirmRspBO)) return false;
        BusiBillingModifyConfirmRspBO other = (BusiBillingModifyConfirmRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BusiBillingModifyConfirmRspBO;
    }

    /**
     * Returns 1 for every instance, which stays consistent with equals treating any two instances
     * accepted by canEqual as equal.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        return 1;
    }

    public String toString() {
        return "BusiBillingModifyConfirmRspBO()";
    }
}
