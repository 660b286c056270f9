/*
 * Holder for seven BigDecimal amounts and ratios plus a payable number, with getters, setters and
 * a toString. It defines no equals or hashCode, so two holders compare by identity. It does not
 * implement Serializable.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.math.BigDecimal;

public class PrepaymentRefundAmountBO {
    //售后入账金额
    BigDecimal afterSaleAmount;
    //预付款到货验收金额
    BigDecimal prepaymentAcceptanceAmount;
    //预付款比例
    BigDecimal downPaymentRatio;
    //到货验收比例
    BigDecimal proportionAcceptance;
    //到货未付款金额
    BigDecimal arrivalUnpaidAmount;
    //验收未付款金额
    BigDecimal acceptanceUnpaidAmount;
    //质保金付款比例
    BigDecimal warrantyRatio;
    //应付单号
    private String payableNo;

    /**
     * The seven BigDecimal fields have package access, so classes in this package can read and
     * write them directly without these accessors. Only payableNo is private.
     */
    public BigDecimal getAfterSaleAmount() {
        return afterSaleAmount;
    }

    public void setAfterSaleAmount(BigDecimal afterSaleAmount) {
        this.afterSaleAmount = afterSaleAmount;
    }

    public BigDecimal getPrepaymentAcceptanceAmount() {
        return prepaymentAcceptanceAmount;
    }

    public void setPrepaymentAcceptanceAmount(BigDecimal prepaymentAcceptanceAmount) {
        this.prepaymentAcceptanceAmount = prepaymentAcceptanceAmount;
    }

    public BigDecimal getDownPaymentRatio() {
        return downPaymentRatio;
    }

    /**
     * The ratio is stored as given, including null. This class checks no range and does not tie
     * any ratio to the amounts.
     */
    public void setDownPaymentRatio(BigDecimal downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public BigDecimal getProportionAcceptance() {
        return proportionAcceptance;
    }

    public void setProportionAcceptance(BigDecimal proportionAcceptance) {
        this.proportionAcceptance = proportionAcceptance;
    }

    public BigDecimal getArrivalUnpaidAmount() {
        return arrivalUnpaidAmount;
    }

    public void setArrivalUnpaidAmount(BigDecimal arrivalUnpaidAmount) {
        this.arrivalUnpaidAmount = arrivalUnpaidAmount;
    }

    public BigDecimal getAcceptanceUnpaidAmount() {
        return acceptanceUnpaidAmount;
    }

    public void setAcceptanceUnpaidAmount(BigDecimal acceptanceUnpaidAmount) {
        this.acceptanceUnpaidAmount = acceptanceUnpaidAmount;
    }

    public BigDecimal getWarrantyRatio() {
        return warrantyRatio;
    }

    public void setWarrantyRatio(BigDecimal warrantyRatio) {
        this.warrantyRatio = warrantyRatio;
    }

    public String getPayableNo() {
        return payableNo;
    }

    public void setPayableNo(String payableNo) {
        this.payableNo = payableNo;
    }

    @Override
    public String toString() {
        // Fields are read directly rather than through the getters. Null values print as "null",
        // and payableNo is wrapped in single quotes, for example payableNo='P1'.
        return "PrepaymentRefundAmountBO{" +
                "afterSaleAmount=" + afterSaleAmount +
                ", prepaymentAcceptanceAmount=" + prepaymentAcceptanceAmount +
                ", downPaymentRatio=" + downPaymentRatio +
                ", proportionAcceptance=" + proportionAcceptance +
                ", arrivalUnpaidAmount=" + arrivalUnpaidAmount +
                ", acceptanceUnpaidAmount=" + acceptanceUnpaidAmount +
                ", warrantyRatio=" + warrantyRatio +
                ", payableNo='" + payableNo + '\'' +
                '}';
    }
}
