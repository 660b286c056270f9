/*
 * Response type for the pay-order add call; it adds no fields beyond PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.dealForPur.bo;

import com.zenronix.pfsc.base.PfscExtRspBaseBO;

public class CreatePayOrderInfoRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -7992885192149290114L;

    @Override
    public String toString() {
        return super.toString() + "CreatePayOrderInfoForMonthRspBO{} ";
    }
}
