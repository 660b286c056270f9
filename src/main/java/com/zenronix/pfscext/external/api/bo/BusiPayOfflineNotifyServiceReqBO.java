/*
 * Request for an offline payment notice, holding the trade time, a transaction id returned by the
 * ERP and the pay order id, all as strings. Callers set the fields freely through setters, with no
 * validation, and equals, hashCode and toString each cover all three fields in declaration order.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;

public class BusiPayOfflineNotifyServiceReqBO implements Serializable {

    private static final long serialVersionUID = -9148976900230170686L;

    /**交易时间*/
    private String tradeTime;
    /**线下支付返回交易流水id(erp返回)*/
    private String payNotifyTransId;
    /**支付单Id*/
    private String payOrderId;

    /**
     * tradeTime is kept as raw text and never parsed, so equality is textual and two spellings of
     * the same time compare unequal.
     */
    public String getTradeTime() {
        return tradeTime;
    }

    public String getPayNotifyTransId() {
        return payNotifyTransId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setPayNotifyTransId(String payNotifyTransId) {
        this.payNotifyTransId = payNotifyTransId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPayOfflineNotifyServiceReqBO)) return false;
        final BusiPayOfflineNotifyServiceReqBO other = (BusiPayOfflineNotifyServiceReqBO) o;
        // Calling the other side's canEqual keeps equality symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tradeTime = this.getTradeTime();
        final Object other$tradeTime = other.getTradeTime();
        if (this$tradeTime == null ? other$tradeTime != null : !this$tradeTime.equals(other$tradeTime)) return false;
        final Object this$payNotifyTransId = this.getPayNotifyTransId();
        final Object other$payNotifyTransId = other.getPayNotifyTransId();
        if (this$payNotifyTransId == null ? other$payNotifyTransId != null : !this$payNotifyTransId.equals(other$payNotifyTransId))
            return false;
        final Object this$payOrderId = this.getPayOrderId();
        final Object other$payOrderId = other.getPayOrderId();
        // payOrderId is checked last, so two requests with different trade times are rejected
        // before the order ids are even compared.
        if (this$payOrderId == null ? other$payOrderId != null : !this$payOrderId.equals(other$payOrderId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiPayOfflineNotifyServiceReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tradeTime = this.getTradeTime();
        // With all three fields null the hash is ((1*59+43)*59+43)*59+43 = 357642, so every
        // freshly built request shares that value.
        result = result * PRIME + ($tradeTime == null ? 43 : $tradeTime.hashCode());
        final Object $payNotifyTransId = this.getPayNotifyTransId();
        result = result * PRIME + ($payNotifyTransId == null ? 43 : $payNotifyTransId.hashCode());
        final Object $payOrderId = this.getPayOrderId();
        result = result * PRIME + ($payOrderId == null ? 43 : $payOrderId.hashCode());
        return result;
    }

    /**
     * Null fields print as null, so an unfilled request is visible in logs as three nulls.
     */
    public String toString() {
        return "BusiPayOfflineNotifyServiceReqBO(tradeTime=" + this.getTradeTime() + ", payNotifyTransId=" + this.getPayNotifyTransId() + ", payOrderId=" + this.getPayOrderId() + ")";
    }
}
