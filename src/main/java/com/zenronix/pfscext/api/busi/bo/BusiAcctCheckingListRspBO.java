/*
 * A page of BusiAccountCheckingRspBO records; the generic base supplies all paging and list
 * fields, and this class adds none.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class BusiAcctCheckingListRspBO extends PfscExtRspPageBaseBO<BusiAccountCheckingRspBO> {

    private static final long serialVersionUID = -2411741951977314509L;

    @Override
    public String toString() {
        // Appends an empty marker after the base output, so logs show the concrete page type.
        return super.toString() + "BusiAcctCheckingListRspBO{} ";
    }
}
