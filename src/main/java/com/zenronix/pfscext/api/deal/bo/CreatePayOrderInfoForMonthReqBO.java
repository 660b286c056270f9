/*
 * Request that triggers monthly generation of payment orders; it adds no fields, so only what the
 * base request carries reaches the handler.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 *  <p>Description: 按月自动生成付款单接口 </p>
 */
public class CreatePayOrderInfoForMonthReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -5457991802481263582L;

    @Override
    public String toString() {
        return super.toString()
                + "CreatePayOrderInfoForMonthReqBO{" +
                "} ";
    }
    
}
