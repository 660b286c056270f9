/*
 * Response type that adds no fields to PfscExtRspBaseBO. Its own equals treats any two compatible
 * instances as equal without consulting the superclass, and hashCode returns the constant 1 to
 * match.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscOrderPayStatusUpdateRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 499246910663578461L;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscOrderPayStatusUpdateRspBO)) {
            return false;
        } else {
            FscOrderPayStatusUpdateRspBO other = (FscOrderPayStatusUpdateRspBO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Overriding canEqual lets a subclass opt out of equality with this type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscOrderPayStatusUpdateRspBO;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "FscOrderPayStatusUpdateRspBO()";
    }
}
