/*
 * Holds three text values for one payment record: payment time, cumulative paid amount and unpaid
 * amount. fastjson binds each field to a short JSON key (fksj, paymny, unpaymny) through the
 * getters and setters, both when parsing and when writing JSON. equals, hashCode and toString all
 * read the same three fields through the getters, so equal objects always hash alike and print
 * alike.
 */
package com.zenronix.pfscext.external.esb.bo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FscExtApplyAmountInfoBO implements Serializable {


    /**
     * Fixed so that Java serialization keeps accepting streams written before later field changes;
     * altering it makes older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 167038325349022794L;
    /**付款时间*/
    @JSONField(name = "fksj")
    private String paymentTime;
    /**累计付款金额*/
    @JSONField(name = "paymny")
    private String cumulativePaymentAmount;
    /**未付款金额*/
    @JSONField(name = "unpaymny")
    private String unpaidAmount;

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getCumulativePaymentAmount() {
        return cumulativePaymentAmount;
    }

    public String getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setCumulativePaymentAmount(String cumulativePaymentAmount) {
        this.cumulativePaymentAmount = cumulativePaymentAmount;
    }

    public void setUnpaidAmount(String unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    /**
     * Fields are compared in declaration order with null-safe String equality, so two nulls match,
     * but "100.00" and "100" do not, because amounts are compared as text and not as numbers.
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) return true;
        if (!(o instanceof FscExtApplyAmountInfoBO)) return false;
        FscExtApplyAmountInfoBO other = (FscExtApplyAmountInfoBO) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to refuse base-class instances.
        if (!other.canEqual((Object) this)) return false;
        Object this$paymentTime = this.getPaymentTime();
        Object other$paymentTime = other.getPaymentTime();
        if (this$paymentTime == null ? other$paymentTime != null : !this$paymentTime.equals(other$paymentTime))
            return false;
        Object this$cumulativePaymentAmount = this.getCumulativePaymentAmount();
        Object other$cumulativePaymentAmount = other.getCumulativePaymentAmount();
        if (this$cumulativePaymentAmount == null ? other$cumulativePaymentAmount != null : !this$cumulativePaymentAmount.equals(other$cumulativePaymentAmount))
            return false;
        Object this$unpaidAmount = this.getUnpaidAmount();
        Object other$unpaidAmount = other.getUnpaidAmount();
        if (this$unpaidAmount == null ? other$unpaidAmount != null : !this$unpaidAmount.equals(other$unpaidAmount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof FscExtApplyAmountInfoBO;
    }

    /**
     * Starts at 1 and for each field multiplies by 59 and adds the field hash, or 43 for null;
     * with all three fields null this gives (1*59+43)=102, then 102*59+43=6061, then
     * 6061*59+43=357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $paymentTime = this.getPaymentTime();
        result = result * PRIME + ($paymentTime == null ? 43 : $paymentTime.hashCode());
        Object $cumulativePaymentAmount = this.getCumulativePaymentAmount();
        result = result * PRIME + ($cumulativePaymentAmount == null ? 43 : $cumulativePaymentAmount.hashCode());
        Object $unpaidAmount = this.getUnpaidAmount();
        result = result * PRIME + ($unpaidAmount == null ? 43 : $unpaidAmount.hashCode());
        return result;
    }

    /**
     * Null fields print as the word null, so an unset amount and the string "null" look the same
     * in the output.
     */
    @Override
    public String toString() {
        return "FscExtApplyAmountInfoBO(paymentTime=" + this.getPaymentTime() + ", cumulativePaymentAmount=" + this.getCumulativePaymentAmount() + ", unpaidAmount=" + this.getUnpaidAmount() + ")";
    }
}
