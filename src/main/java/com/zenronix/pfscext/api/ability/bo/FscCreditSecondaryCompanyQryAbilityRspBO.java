/*
 * Carries a paged query result whose rows are FscCreditCompanyInfoBO items, together with five
 * BigDecimal figures: credit total, used, available balance, overdue total and current penalty
 * total. The paging and row data sit in PfscExtRspPageBaseBO, and this class adds only the
 * figures, plain accessors and value equality. equals and hashCode first defer to the superclass
 * and then fold in each figure, so one response matches another only when its inherited state and
 * every figure match. Nothing here computes the figures or checks that they agree with each other
 * or with the rows.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import java.math.BigDecimal;

public class FscCreditSecondaryCompanyQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditCompanyInfoBO> {

    /**
     * Fixed serial id; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5817599062653495200L;

    /**
     * 授信总额
     */
    private BigDecimal creditAmountAll;
    /**
     * 已使用额度
     */
    private BigDecimal usedAmountAll;
    /**
     * 可用额度
     */
    private BigDecimal balanceAmountAll;
    /**
     * 逾期总额
     */
    private BigDecimal currentOverdueAmountAll;
    /**
     * 当期总罚息
     */
    private BigDecimal currentPenaltyAmountAll;

    /**
     * Checks identity, then type, then lets the other side veto through canEqual, then the
     * inherited page state, then the five totals in declaration order, returning false at the
     * first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof FscCreditSecondaryCompanyQryAbilityRspBO)) return false;
        final FscCreditSecondaryCompanyQryAbilityRspBO other = (FscCreditSecondaryCompanyQryAbilityRspBO) o;
        // Asking other.canEqual(this) keeps equals symmetric: a subclass that narrows canEqual can
        // refuse to equal a plain instance even though the instanceof test above passed.
        if (!other.canEqual((Object) this)) return false;
        // Without this call, two responses with different page contents but identical totals would
        // compare equal.
        if (!super.equals(o)) return false;
        final Object this$creditAmountAll = this.getCreditAmountAll();
        final Object other$creditAmountAll = other.getCreditAmountAll();
        // Two nulls count as equal; BigDecimal.equals also compares scale, so a total of 5.0 does
        // not equal 5.00 even though compareTo treats them as the same.
        if (this$creditAmountAll == null ? other$creditAmountAll != null : !this$creditAmountAll.equals(other$creditAmountAll))
            return false;
        final Object this$usedAmountAll = this.getUsedAmountAll();
        final Object other$usedAmountAll = other.getUsedAmountAll();
        if (this$usedAmountAll == null ? other$usedAmountAll != null : !this$usedAmountAll.equals(other$usedAmountAll))
            return false;
        final Object this$balanceAmountAll = this.getBalanceAmountAll();
        final Object other$balanceAmountAll = other.getBalanceAmountAll();
        if (this$balanceAmountAll == null ? other$balanceAmountAll != null : !this$balanceAmountAll.equals(other$balanceAmountAll))
            return false;
        final Object this$currentOverdueAmountAll = this.getCurrentOverdueAmountAll();
        final Object other$currentOverdueAmountAll = other.getCurrentOverdueAmountAll();
        if (this$currentOverdueAmountAll == null ? other$currentOverdueAmountAll != null : !this$currentOverdueAmountAll.equals(other$currentOverdueAmountAll))
            return false;
        final Object this$currentPenaltyAmountAll = this.getCurrentPenaltyAmountAll();
        final Object other$currentPenaltyAmountAll = other.getCurrentPenaltyAmountAll();
        if (this$currentPenaltyAmountAll == null ? other$currentPenaltyAmountAll != null : !this$currentPenaltyAmountAll.equals(other$currentPenaltyAmountAll))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscCreditSecondaryCompanyQryAbilityRspBO;
    }

    /**
     * Mirrors equals: starts from the superclass hash, then for each total multiplies by 59 and
     * adds the value's hash, or 43 when null, with int overflow wrapping silently; BigDecimal
     * hashes depend on scale, so 5.0 and 5.00 hash differently, matching equals.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $creditAmountAll = this.getCreditAmountAll();
        result = result * PRIME + ($creditAmountAll == null ? 43 : $creditAmountAll.hashCode());
        final Object $usedAmountAll = this.getUsedAmountAll();
        result = result * PRIME + ($usedAmountAll == null ? 43 : $usedAmountAll.hashCode());
        final Object $balanceAmountAll = this.getBalanceAmountAll();
        result = result * PRIME + ($balanceAmountAll == null ? 43 : $balanceAmountAll.hashCode());
        final Object $currentOverdueAmountAll = this.getCurrentOverdueAmountAll();
        result = result * PRIME + ($currentOverdueAmountAll == null ? 43 : $currentOverdueAmountAll.hashCode());
        final Object $currentPenaltyAmountAll = this.getCurrentPenaltyAmountAll();
        result = result * PRIME + ($currentPenaltyAmountAll == null ? 43 : $currentPenaltyAmountAll.hashCode());
        return result;
    }

    public BigDecimal getCreditAmountAll() {
        return this.creditAmountAll;
    }

    public BigDecimal getUsedAmountAll() {
        return this.usedAmountAll;
    }

    public BigDecimal getBalanceAmountAll() {
        return this.balanceAmountAll;
    }

    public BigDecimal getCurrentOverdueAmountAll() {
        return this.currentOverdueAmountAll;
    }

    public BigDecimal getCurrentPenaltyAmountAll() {
        return this.currentPenaltyAmountAll;
    }

    /**
     * Setters store the reference as given with no null or range check, so a total can be null,
     * negative or of any scale.
     */
    public void setCreditAmountAll(final BigDecimal creditAmountAll) {
        this.creditAmountAll = creditAmountAll;
    }

    public void setUsedAmountAll(final BigDecimal usedAmountAll) {
        this.usedAmountAll = usedAmountAll;
    }

    public void setBalanceAmountAll(final BigDecimal balanceAmountAll) {
        this.balanceAmountAll = balanceAmountAll;
    }

    public void setCurrentOverdueAmountAll(final BigDecimal currentOverdueAmountAll) {
        this.currentOverdueAmountAll = currentOverdueAmountAll;
    }

    public void setCurrentPenaltyAmountAll(final BigDecimal currentPenaltyAmountAll) {
        this.currentPenaltyAmountAll = currentPenaltyAmountAll;
    }

    /**
     * Prints only the five totals; the inherited page fields and rows are not part of the text.
     */
    public String toString() {
        return "FscCreditSecondaryCompanyQryAbilityRspBO(creditAmountAll=" + this.getCreditAmountAll() + ", usedAmountAll=" + this.getUsedAmountAll() + ", balanceAmountAll=" + this.getBalanceAmountAll() + ", currentOverdueAmountAll=" + this.getCurrentOverdueAmountAll() + ", currentPenaltyAmountAll=" + this.getCurrentPenaltyAmountAll() + ")";
    }
}
