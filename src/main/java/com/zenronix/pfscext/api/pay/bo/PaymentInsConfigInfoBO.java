/*
 * Describes one payment channel, with its id and name and the list of method and gateway mappings
 * configured for it. It is one element of the channel list that QryPayChannelConfigRspBO carries.
 */
package com.zenronix.pfscext.api.pay.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * description: 获取支付渠道、支付方式返回参数
 */
public class PaymentInsConfigInfoBO extends PfscExtRspBaseBO {

    private Long paymentInsId;//支付渠道ID
    private String paymentInsName;//支付渠道名称
    private List<PayMethodConfigInfoBO> payMethods;//网关配置以及 与支付平台的网关映射信息

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object; returns
     * null if the list was never set.
     */
    public List<PayMethodConfigInfoBO> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<PayMethodConfigInfoBO> payMethods) {
        this.payMethods = payMethods;
    }

    @Override
    public String toString() {
        // Null fields print as null; payMethods is printed by the list's own toString, which calls
        // each element's toString.
        return "PaymentInsConfigInfoBO{" +
                "paymentInsId=" + paymentInsId +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", payMethods=" + payMethods +
                '}';
    }
}
