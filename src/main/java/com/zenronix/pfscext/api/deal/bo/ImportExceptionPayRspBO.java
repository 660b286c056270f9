/*
 * Response object with no fields of its own over the inherited response base. Equality checks only
 * the type, so two instances of this exact class are always equal, and each hashes to 1.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class ImportExceptionPayRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -1372677053338349822L;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ImportExceptionPayRspBO)) return false;
        final ImportExceptionPayRspBO other = (ImportExceptionPayRspBO) o;
        // Deferring to the other object's canEqual lets an overriding subclass decline equality,
        // so the answer is the same in both directions.
        if (!other.canEqual(this)) return false;
        return true;
    }


    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ImportExceptionPayRspBO;
    }


    @Override
    public int hashCode() {
        return 1;
    }


    @Override
    public String toString() {
        return "ImportExceptionPayRspBO()";
    }
}
