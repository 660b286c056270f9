/*
 * Response for a supplier invoice confirmation; it declares no fields, so any result data comes
 * from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
* @Description:      供应商开票确认
*/
public class FscPayApplyOrderMakeInvoiceConfirmRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2568938762584177385L;

    public FscPayApplyOrderMakeInvoiceConfirmRspBO() {
    }

    /**
     * Any two instances are equal, since no fields are compared and super.equals is not called.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FscPayApplyOrderMakeInvoiceConfirmRspBO)) {
            return false;
        } else {
            FscPayApplyOrderMakeInvoiceConfirmRspBO other = (FscPayApplyOrderMakeInvoiceConfirmRspBO)o;
            return other.canEqual(this);
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscPayApplyOrderMakeInvoiceConfirmRspBO;
    }

    /**
     * A constant hash is consistent with an equals under which all instances match.
     */
    public int hashCode() {
        return 1;
    }

    public String toString() {
        return "FscPayApplyOrderMakeInvoiceConfirmRspBO()";
    }
}
