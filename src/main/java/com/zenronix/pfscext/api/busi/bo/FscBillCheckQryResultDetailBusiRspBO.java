/*
 * Response whose list payload is typed to FscBillCheckResultDetailBO rows through its generic
 * parent; it declares no fields of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class FscBillCheckQryResultDetailBusiRspBO extends PfscExtRspPageBaseBO<FscBillCheckResultDetailBO> {
    private static final long serialVersionUID = 7004826459629447849L;

    /**
     * Only the type is checked, through instanceof and canEqual, and inherited state is not
     * consulted, so any two instances compare equal; hashCode returns the constant 1 to agree with
     * that.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscBillCheckQryResultDetailBusiRspBO)) {
            return false;
        } else {
            FscBillCheckQryResultDetailBusiRspBO other = (FscBillCheckQryResultDetailBusiRspBO)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscBillCheckQryResultDetailBusiRspBO;
    }

    public int hashCode(){
        return 1;
    }

    public String toString() {
        return "FscBillCheckQryResultDetailBusiRspBO()";
    }
}
