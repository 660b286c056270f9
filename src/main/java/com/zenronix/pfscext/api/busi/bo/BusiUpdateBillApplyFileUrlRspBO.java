/*
 * Response type that adds no state to its base; its equality never looks at inherited fields, so
 * instances compare equal to each other.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiUpdateBillApplyFileUrlRspBO extends PfscExtRspBaseBO {

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BusiUpdateBillApplyFileUrlRspBO)) {
            return false;
        }
        final BusiUpdateBillApplyFileUrlRspBO other = (BusiUpdateBillApplyFileUrlRspBO) o;
        // Asking the other object's canEqual lets a subclass that narrows canEqual refuse
        // equality, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiUpdateBillApplyFileUrlRspBO;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which treats these instances as
        // interchangeable.
        return 1;
    }

    @Override
    public String toString() {
        return "BusiUpdateBillApplyFileUrlRspBO()";
    }
}
