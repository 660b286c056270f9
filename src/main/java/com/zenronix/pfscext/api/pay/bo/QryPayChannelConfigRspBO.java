/*
 * Response that lists the available payment channels. Each channel holds its own method list, so
 * the data forms two levels: channels, then the methods under each channel.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * description: 获取支付渠道、支付方式
 */
public class QryPayChannelConfigRspBO extends PfscExtRspBaseBO {

    private List<PaymentInsConfigInfoBO> paymentIns;//支付渠道信息

    public List<PaymentInsConfigInfoBO> getPaymentIns() {
        return paymentIns;
    }

    public void setPaymentIns(List<PaymentInsConfigInfoBO> paymentIns) {
        this.paymentIns = paymentIns;
    }

    @Override
    public String toString() {
        return "QryPayChannelConfigRspBO{" +
                "paymentIns=" + paymentIns +
                '}';
    }
}
