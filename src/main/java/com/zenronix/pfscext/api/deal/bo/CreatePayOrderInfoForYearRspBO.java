/*
 * Response to yearly payment order generation; it has no fields of its own, so the outcome travels
 * only in the base response.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 按年自动生成付款单接口出参
 */
public class CreatePayOrderInfoForYearRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7992885192149290114L;


    @Override
    public String toString() {
        return super.toString()
                + "CreatePayOrderInfoForYearRspBO{" +
                "} ";
    }
}
