/*
 * Response type with no fields of its own. Any two instances compare equal as long as neither
 * side's canEqual rejects the other, and hashCode is the constant 1, which stays consistent with
 * that equality.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiMakeNotificationRspBO extends PfscExtRspBaseBO {

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiMakeNotificationRspBO)) return false;
        final BusiMakeNotificationRspBO other = (BusiMakeNotificationRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiMakeNotificationRspBO;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "BusiMakeNotificationRspBO()";
    }
}
