/*
 * Holds one supplier's used-credit figures: a supplier number and name plus a match-used amount, a
 * trade-used amount and a total used amount. The class only stores what callers set, so it does
 * not derive totalUseAmount from the other two amounts or check that they add up. equals, hashCode
 * and toString each cover all five fields in the same order, and the class implements Serializable
 * itself rather than through a shared base BO.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 供应商授信已使用额度信息
 */
public class FscCreditSupplierAmountInfoBO implements Serializable {
    /**
     * Serial id for this directly Serializable class; keep it unchanged across compatible field
     * edits or older serialized data stops deserializing.
     */
    private static final long serialVersionUID = 3090910147846786553L;

    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 匹配已使用额度
     */
    private BigDecimal matchUseAmount;
    /**
     * 商贸已使用额度
     */
    private BigDecimal tradeUseAmount;
    /**
     * 已使用总额度
     */
    private BigDecimal totalUseAmount;

    public Long getSupplierNo() {
        return supplierNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public BigDecimal getMatchUseAmount() {
        return matchUseAmount;
    }

    public BigDecimal getTradeUseAmount() {
        return tradeUseAmount;
    }

    public BigDecimal getTotalUseAmount() {
        return totalUseAmount;
    }

    /**
     * Boxed Long, so null is accepted and stored; none of the setters in this class validate their
     * input.
     */
    public void setSupplierNo(final Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public void setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
    }

    public void setMatchUseAmount(final BigDecimal matchUseAmount) {
        this.matchUseAmount = matchUseAmount;
    }

    public void setTradeUseAmount(final BigDecimal tradeUseAmount) {
        this.tradeUseAmount = tradeUseAmount;
    }

    public void setTotalUseAmount(final BigDecimal totalUseAmount) {
        this.totalUseAmount = totalUseAmount;
    }

    /**
     * Same shape as the paged BOs, but with no superclass call because this class extends Object
     * directly, so only these five fields decide equality.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscCreditSupplierAmountInfoBO)) return false;
        final FscCreditSupplierAmountInfoBO other = (FscCreditSupplierAmountInfoBO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$supplierNo = this.getSupplierNo();
        final Object other$supplierNo = other.getSupplierNo();
        // Long values are compared with equals, not ==, which matters because boxed Longs outside
        // -128..127 are usually distinct objects even when numerically equal.
        if (this$supplierNo == null ? other$supplierNo != null : !this$supplierNo.equals(other$supplierNo))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$matchUseAmount = this.getMatchUseAmount();
        final Object other$matchUseAmount = other.getMatchUseAmount();
        // BigDecimal equality is scale-sensitive: an amount of 100 and one of 100.00 are unequal
        // here, and they hash differently too.
        if (this$matchUseAmount == null ? other$matchUseAmount != null : !this$matchUseAmount.equals(other$matchUseAmount))
            return false;
        final Object this$tradeUseAmount = this.getTradeUseAmount();
        final Object other$tradeUseAmount = other.getTradeUseAmount();
        if (this$tradeUseAmount == null ? other$tradeUseAmount != null : !this$tradeUseAmount.equals(other$tradeUseAmount))
            return false;
        final Object this$totalUseAmount = this.getTotalUseAmount();
        final Object other$totalUseAmount = other.getTotalUseAmount();
        if (this$totalUseAmount == null ? other$totalUseAmount != null : !this$totalUseAmount.equals(other$totalUseAmount))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscCreditSupplierAmountInfoBO;
    }

    /**
     * Starts at 1 rather than a superclass hash; each field then multiplies the running result by
     * 59 and adds its own hash, or 43 when null.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $supplierNo = this.getSupplierNo();
        result = result * PRIME + ($supplierNo == null ? 43 : $supplierNo.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $matchUseAmount = this.getMatchUseAmount();
        result = result * PRIME + ($matchUseAmount == null ? 43 : $matchUseAmount.hashCode());
        final Object $tradeUseAmount = this.getTradeUseAmount();
        result = result * PRIME + ($tradeUseAmount == null ? 43 : $tradeUseAmount.hashCode());
        final Object $totalUseAmount = this.getTotalUseAmount();
        result = result * PRIME + ($totalUseAmount == null ? 43 : $totalUseAmount.hashCode());
        return result;
    }

    /**
     * Includes the supplier name verbatim alongside the number and all three amounts.
     */
    public String toString() {
        return "FscCreditSupplierAmountInfoBO(supplierNo=" + this.getSupplierNo() + ", supplierName=" + this.getSupplierName() + ", matchUseAmount=" + this.getMatchUseAmount() + ", tradeUseAmount=" + this.getTradeUseAmount() + ", totalUseAmount=" + this.getTotalUseAmount() + ")";
    }
}
