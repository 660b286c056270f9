/*
 * Carries the pay number, pay method and pay channels used to update an application's pay status,
 * on top of the shared request base. Equality and hashing first defer to the base class and then
 * add the three fields, so two requests match only when their base parts and all three values
 * match.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * @Desc : 更新申请单状态-入参
 */
public class BusiUpdateApplyPayStatusReqBO extends PfscExtReqBaseBO {

    /**
     * Serialization version; changing it stops earlier serialized instances from reading back.
     */
    private static final long serialVersionUID = -2972417737404666314L;
    /**
     * 付款编号
     */
    String payNo;
    /**
     * 付款方式
     */
    String payMethod;
    /**
     * 付款渠道
     */
    String payChannels;


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiUpdateApplyPayStatusReqBO)) return false;
        final BusiUpdateApplyPayStatusReqBO other = (BusiUpdateApplyPayStatusReqBO) o;
        // Checking canEqual on the other side keeps equality symmetric with subclasses that narrow
        // it.
        if (!other.canEqual(this)) return false;
        // The base-class fields must match as well before any field declared here is compared.
        if (!super.equals(o)) return false;
        final Object this$payNo = this.getPayNo();
        final Object other$payNo = other.getPayNo();
        if (this$payNo == null ? other$payNo != null : !this$payNo.equals(other$payNo)) return false;
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        final Object this$payChannels = this.getPayChannels();
        final Object other$payChannels = other.getPayChannels();
        // A null channel equals only another null channel.
        if (this$payChannels == null ? other$payChannels != null : !this$payChannels.equals(other$payChannels))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof BusiUpdateApplyPayStatusReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts from the base class hash so the base fields count; each field then folds in as
        // result*59 plus its hash, or 43 when null.
        int result = super.hashCode();
        final Object $payNo = this.getPayNo();
        result = result * PRIME + ($payNo == null ? 43 : $payNo.hashCode());
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $payChannels = this.getPayChannels();
        result = result * PRIME + ($payChannels == null ? 43 : $payChannels.hashCode());
        return result;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayChannels() {
        return payChannels;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayChannels(String payChannels) {
        this.payChannels = payChannels;
    }

    @Override
    public String toString() {
        // The text shows only the three fields declared here.
        return "BusiUpdateApplyPayStatusReqBO(payNo=" + this.getPayNo() + ", payMethod=" + this.getPayMethod() + ", payChannels=" + this.getPayChannels() + ")";
    }
}
