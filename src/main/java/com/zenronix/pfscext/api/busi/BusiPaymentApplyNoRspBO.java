/*
 * Response object returning a generated payment application number on top of whatever RspBaseBO
 * holds. equals, hashCode and toString look only at paymentApplyNo, so two responses with the same
 * number compare equal even if their inherited fields differ.
 */
package com.zenronix.pfscext.api.busi;

import com.ohaotian.plugin.base.bo.RspBaseBO;

/**
 * 生成付款申请编号响应类
 */
public class BusiPaymentApplyNoRspBO extends RspBaseBO {

    // 付款申请编号
    private String paymentApplyNo;

    public String getPaymentApplyNo() {
        return paymentApplyNo;
    }

    public void setPaymentApplyNo(String paymentApplyNo) {
        this.paymentApplyNo = paymentApplyNo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPaymentApplyNoRspBO)) return false;
        BusiPaymentApplyNoRspBO other = (BusiPaymentApplyNoRspBO) o;
        if (!other.canEqual(this)) return false;
        Object this$paymentApplyNo = this.getPaymentApplyNo();
        Object other$paymentApplyNo = other.getPaymentApplyNo();
        // Two null numbers count as equal, while a null against a non-null value does not.
        if (this$paymentApplyNo == null ? other$paymentApplyNo != null : !this$paymentApplyNo.equals(other$paymentApplyNo)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BusiPaymentApplyNoRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $paymentApplyNo = this.getPaymentApplyNo();
        // Starting from 1, a null number gives 59+43 = 102; otherwise the string's own hash is
        // added to 59.
        result = result * PRIME + ($paymentApplyNo == null ? 43 : $paymentApplyNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusiPaymentApplyNoRspBO(paymentApplyNo=" + this.getPaymentApplyNo() + ")";
    }
}
