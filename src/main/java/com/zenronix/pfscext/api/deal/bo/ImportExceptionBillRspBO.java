/*
 * Response object that adds no fields to the inherited response base. Its equality checks only the
 * type, so any two instances of this exact class are equal, and every instance hashes to 1.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class ImportExceptionBillRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1581677832530605870L;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ImportExceptionBillRspBO)) return false;
        final ImportExceptionBillRspBO other = (ImportExceptionBillRspBO) o;
        // Asking the other object's canEqual lets a subclass refuse equality with this class,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        return true;
    }


    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof ImportExceptionBillRspBO;
    }


    @Override
    public int hashCode() {
        return 1;
    }


    @Override
    public String toString() {
        return "ImportExceptionBillRspBO()";
    }

}
