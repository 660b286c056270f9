/*
 * Response object for the issue-notification call that adds no fields to its base response, so its
 * equality, hash and text form are fixed and read no state.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @description: 开具通知单接口-响应参数
 **/
public class BusiMakeNotificationRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1086300290607490210L;

    /**
     * Any two instances are equal, whatever they hold, because no field is compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiMakeNotificationRspBO)) return false;
        final BusiMakeNotificationRspBO other = (BusiMakeNotificationRspBO) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    @Override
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
