/*
 * An empty serializable request with no fields. Its equality is by type alone: two instances are
 * equal when each one's canEqual accepts the other.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiGetStockOrgErpReqBO implements Serializable {
    private static final long serialVersionUID = -192858860312157563L;


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiGetStockOrgErpReqBO)) return false;
        final BusiGetStockOrgErpReqBO other = (BusiGetStockOrgErpReqBO) o;
        // The reverse canEqual check lets a subclass that overrides canEqual refuse equality,
        // which keeps the result symmetric. With no fields to compare, passing this check is
        // enough for true.
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiGetStockOrgErpReqBO;
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with the field-less equals, because equal objects must
        // share a hash code.
        return 1;
    }

    @Override
    public String toString() {
        return "BusiGetStockOrgErpReqBO()";
    }
}
