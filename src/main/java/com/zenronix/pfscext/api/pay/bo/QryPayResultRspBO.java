/*
 * Response for a payment result query, adding one status string to the inherited base response,
 * read and written through a plain getter and setter.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * description: 支付结果查询
 */
public class QryPayResultRspBO extends PfscExtRspBaseBO {
    //支付状态（支付中心回调的结果码，未支付为空）
    private String paymentStatus;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
