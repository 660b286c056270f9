/*
 * Request to look up a payment's result by the original order id alone, which is kept as an
 * unchecked string.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * description: 支付结果查询
 */
public class QryPayResultReqBO extends PfscExtReqBaseBO {
    //id
    private String oriOrderId;

    public String getOriOrderId() {
        return oriOrderId;
    }

    public void setOriOrderId(String oriOrderId) {
        this.oriOrderId = oriOrderId;
    }
}
