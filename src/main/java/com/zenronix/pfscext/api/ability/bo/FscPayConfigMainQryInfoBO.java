/*
 * A mutable data holder for one main payment-configuration query result, extending
 * FscPayConfigInfoBO with exception counts, payment ratios, day offsets, credit and balance
 * amounts, overdue-control thresholds, a list of payer channel entries and pre-rendered display
 * strings. Every added field is read and written only through its plain getter and setter, with no
 * validation, defaults or derived values. The equals, hashCode and toString methods all read
 * fields through the getters. Equality and hashing first defer to the superclass for inherited
 * state and then fold in each of the 24 fields declared here, in declaration order.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支付配置主表
 */
public class FscPayConfigMainQryInfoBO extends FscPayConfigInfoBO {
    /**
     * Fixed serialization version for this Serializable-derived type. If the field layout changes
     * in an incompatible way while this value stays the same, deserializing older streams can fail
     * or leave fields null.
     */
    private static final long serialVersionUID = 6186600448517693557L;
    /**
     * 异常机构数
     */
    private Integer exceptionOrgNum ;
    /**
     * 异常协议数
     */
    private Integer exceptionAgrNum ;
    /**
     * 异常连接数
     */
    private Integer exceptionConnNum ;
    /**
     * 预付款比例
     */
    private BigDecimal downPaymentRatio ;
    /**
     * 验收金额支付比例（应付比例）
     */
    private BigDecimal checkPaymentRatio ;
    /**
     * 支付节点规则
     */
    private Integer payNodeRule ;
    /**
     * 支付节点规则字符串
     */
    private String payNodeRuleStr;
    /**
     * 下浮天数
     */
    private Integer paymentDays ;
    /**
     * 延后天数
     */
    private Integer delayDays ;
    /**
     * 授信金额
     */
    private BigDecimal creditAmount ;
    /**
     * 已使用金额
     */
    private BigDecimal usedAmount ;
    /**
     * 可用余额
     */
    private BigDecimal balanceAmount ;
    /**
     * 已使用金额预警值
     */
    private BigDecimal usedWarningAmount ;
    /**
     * 逾期金额起始额度（逾期控额条件）
     */
    private BigDecimal overdueStartAmount ;
    /**
     * 逾期预警比例（逾期控额条件）
     */
    private BigDecimal overdueWarningRatio ;
    /**
     * 逾期控额比例（逾期控额条件）
     */
    private BigDecimal overdueControlRatio ;
    /**
     * 逾期恢复比例（逾期控额条件）
     */
    private BigDecimal overdueRecoveryRatio ;
    /**
     * 逾期比例指标（逾期控额条件）
     */
    private BigDecimal overdueIndexRatio ;
    /**
     * 逾期预警指标（逾期控额条件）
     */
    private BigDecimal overdueWarningIndex ;
    /**
     * 逾期控额指标（逾期控额条件）
     */
    private BigDecimal overdueControlIndex ;
    /**
     * 逾期恢复指标（逾期控额条件）
     */
    private BigDecimal overdueRecoveryIndex ;
    /**
     * 付款方配置
     */
    private List<FscPayConfigChannelBO> payConfigChannels;
    /**
     * 支持支付渠道：字符串
     */
    private String payChannelsStr;
    /**
     * 支持支付方式：字符串
     */
    private String payMethodsStr;


    /**
     * Field-by-field value equality on top of the superclass result. Each of the 24 fields
     * declared here must match by its own equals, and two nulls count as equal. Any field added to
     * this class must also be added here and in hashCode, or equal objects could hash differently.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-circuit: the same instance is always equal to itself, so no field needs
        // to be compared.
        if (o == this) return true;
        // Rejects null and every object that is not this type or a subclass, so the cast below
        // cannot fail.
        if (!(o instanceof FscPayConfigMainQryInfoBO)) return false;
        final FscPayConfigMainQryInfoBO other = (FscPayConfigMainQryInfoBO) o;
        // Asks the other object whether it accepts this one as a peer. A subclass that overrides
        // canEqual to require its own type can then refuse comparison with a plain instance, which
        // keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        // Inherited state is compared by FscPayConfigInfoBO's equals before any field declared
        // here. A mismatch there ends the comparison at once.
        if (!super.equals(o)) return false;
        final Object this$exceptionOrgNum = this.getExceptionOrgNum();
        final Object other$exceptionOrgNum = other.getExceptionOrgNum();
        // Null-safe comparison pattern used for every field below. It reports a difference when
        // exactly one side is null, or when both are non-null and equals returns false. For
        // example, 3 against null fails, while null against null passes.
        if (this$exceptionOrgNum == null ? other$exceptionOrgNum != null : !this$exceptionOrgNum.equals(other$exceptionOrgNum)) return false;
        final Object this$exceptionAgrNum = this.getExceptionAgrNum();
        final Object other$exceptionAgrNum = other.getExceptionAgrNum();
        if (this$exceptionAgrNum == null ? other$exceptionAgrNum != null : !this$exceptionAgrNum.equals(other$exceptionAgrNum)) return false;
        final Object this$exceptionConnNum = this.getExceptionConnNum();
        final Object other$exceptionConnNum = other.getExceptionConnNum();
        if (this$exceptionConnNum == null ? other$exceptionConnNum != null : !this$exceptionConnNum.equals(other$exceptionConnNum)) return false;
        final Object this$downPaymentRatio = this.getDownPaymentRatio();
        final Object other$downPaymentRatio = other.getDownPaymentRatio();
        // The ratios and amounts are BigDecimal, whose equals takes scale into account. So 0.3 and
        // 0.30 make the objects unequal even though they have the same numeric value; values must
        // be normalized before comparison if that matters.
        if (this$downPaymentRatio == null ? other$downPaymentRatio != null : !this$downPaymentRatio.equals(other$downPaymentRatio)) return false;
        final Object this$checkPaymentRatio = this.getCheckPaymentRatio();
        final Object other$checkPaymentRatio = other.getCheckPaymentRatio();
        if (this$checkPaymentRatio == null ? other$checkPaymentRatio != null : !this$checkPaymentRatio.equals(other$checkPaymentRatio)) return false;
        final Object this$payNodeRule = this.getPayNodeRule();
        final Object other$payNodeRule = other.getPayNodeRule();
        if (this$payNodeRule == null ? other$payNodeRule != null : !this$payNodeRule.equals(other$payNodeRule)) return false;
        final Object this$payNodeRuleStr = this.getPayNodeRuleStr();
        final Object other$payNodeRuleStr = other.getPayNodeRuleStr();
        // String fields such as this one compare by exact character content, so case and
        // whitespace differences make the objects unequal.
        if (this$payNodeRuleStr == null ? other$payNodeRuleStr != null : !this$payNodeRuleStr.equals(other$payNodeRuleStr)) return false;
        final Object this$paymentDays = this.getPaymentDays();
        final Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays)) return false;
        final Object this$delayDays = this.getDelayDays();
        final Object other$delayDays = other.getDelayDays();
        if (this$delayDays == null ? other$delayDays != null : !this$delayDays.equals(other$delayDays)) return false;
        final Object this$creditAmount = this.getCreditAmount();
        final Object other$creditAmount = other.getCreditAmount();
        if (this$creditAmount == null ? other$creditAmount != null : !this$creditAmount.equals(other$creditAmount)) return false;
        final Object this$usedAmount = this.getUsedAmount();
        final Object other$usedAmount = other.getUsedAmount();
        if (this$usedAmount == null ? other$usedAmount != null : !this$usedAmount.equals(other$usedAmount)) return false;
        final Object this$balanceAmount = this.getBalanceAmount();
        final Object other$balanceAmount = other.getBalanceAmount();
        if (this$balanceAmount == null ? other$balanceAmount != null : !this$balanceAmount.equals(other$balanceAmount)) return false;
        final Object this$usedWarningAmount = this.getUsedWarningAmount();
        final Object other$usedWarningAmount = other.getUsedWarningAmount();
        if (this$usedWarningAmount == null ? other$usedWarningAmount != null : !this$usedWarningAmount.equals(other$usedWarningAmount)) return false;
        final Object this$overdueStartAmount = this.getOverdueStartAmount();
        final Object other$overdueStartAmount = other.getOverdueStartAmount();
        if (this$overdueStartAmount == null ? other$overdueStartAmount != null : !this$overdueStartAmount.equals(other$overdueStartAmount)) return false;
        final Object this$overdueWarningRatio = this.getOverdueWarningRatio();
        final Object other$overdueWarningRatio = other.getOverdueWarningRatio();
        if (this$overdueWarningRatio == null ? other$overdueWarningRatio != null : !this$overdueWarningRatio.equals(other$overdueWarningRatio)) return false;
        final Object this$overdueControlRatio = this.getOverdueControlRatio();
        final Object other$overdueControlRatio = other.getOverdueControlRatio();
        if (this$overdueControlRatio == null ? other$overdueControlRatio != null : !this$overdueControlRatio.equals(other$overdueControlRatio)) return false;
        final Object this$overdueRecoveryRatio = this.getOverdueRecoveryRatio();
        final Object other$overdueRecoveryRatio = other.getOverdueRecoveryRatio();
        if (this$overdueRecoveryRatio == null ? other$overdueRecoveryRatio != null : !this$overdueRecoveryRatio.equals(other$overdueRecoveryRatio)) return false;
        final Object this$overdueIndexRatio = this.getOverdueIndexRatio();
        final Object other$overdueIndexRatio = other.getOverdueIndexRatio();
        if (this$overdueIndexRatio == null ? other$overdueIndexRatio != null : !this$overdueIndexRatio.equals(other$overdueIndexRatio)) return false;
        final Object this$overdueWarningIndex = this.getOverdueWarningIndex();
        final Object other$overdueWarningIndex = other.getOverdueWarningIndex();
        if (this$overdueWarningIndex == null ? other$overdueWarningIndex != null : !this$overdueWarningIndex.equals(other$overdueWarningIndex)) return false;
        final Object this$overdueControlIndex = this.getOverdueControlIndex();
        final Object other$overdueControlIndex = other.getOverdueControlIndex();
        if (this$overdueControlIndex == null ? other$overdueControlIndex != null : !this$overdueControlIndex.equals(other$overdueControlIndex)) return false;
        final Object this$overdueRecoveryIndex = this.getOverdueRecoveryIndex();
        final Object other$overdueRecoveryIndex = other.getOverdueRecoveryIndex();
        if (this$overdueRecoveryIndex == null ? other$overdueRecoveryIndex != null : !this$overdueRecoveryIndex.equals(other$overdueRecoveryIndex)) return false;
        final Object this$payConfigChannels = this.getPayConfigChannels();
        final Object other$payConfigChannels = other.getPayConfigChannels();
        // The channel list is compared by List.equals, which requires the same size and
        // pairwise-equal elements in the same order. Two lists holding the same
        // FscPayConfigChannelBO entries in a different order therefore make the objects unequal.
        // An empty list is also not equal to null.
        if (this$payConfigChannels == null ? other$payConfigChannels != null : !this$payConfigChannels.equals(other$payConfigChannels)) return false;
        final Object this$payChannelsStr = this.getPayChannelsStr();
        final Object other$payChannelsStr = other.getPayChannelsStr();
        if (this$payChannelsStr == null ? other$payChannelsStr != null : !this$payChannelsStr.equals(other$payChannelsStr)) return false;
        final Object this$payMethodsStr = this.getPayMethodsStr();
        final Object other$payMethodsStr = other.getPayMethodsStr();
        if (this$payMethodsStr == null ? other$payMethodsStr != null : !this$payMethodsStr.equals(other$payMethodsStr)) return false;
        // Reached only when the superclass and all 24 local fields match.
        return true;
    }

    /**
     * Part of the equals symmetry contract described above. It returns true for this type and any
     * subclass unless that subclass overrides it.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigMainQryInfoBO;
    }

    /**
     * Hash consistent with equals. It starts from the superclass hash and folds in each field in
     * the same order equals checks them, so objects that compare equal produce the same value.
     */
    @Override
    public int hashCode() {
        // An odd prime multiplier spreads each field's contribution across the int range. The
        // arithmetic wraps silently on overflow, which is harmless for hashing.
        final int PRIME = 59;
        // Seeding with the superclass hash makes the inherited fields count too. This mirrors the
        // super.equals check.
        int result = super.hashCode();
        final Object $exceptionOrgNum = this.getExceptionOrgNum();
        // Each step computes result = result * 59 + fieldHash, using 43 for a null field. Starting
        // from result 10 with exceptionOrgNum = 5 gives 10 * 59 + 5 = 595. If the field is null
        // instead, the result is 10 * 59 + 43 = 633.
        result = result * PRIME + ($exceptionOrgNum == null ? 43 : $exceptionOrgNum.hashCode());
        final Object $exceptionAgrNum = this.getExceptionAgrNum();
        result = result * PRIME + ($exceptionAgrNum == null ? 43 : $exceptionAgrNum.hashCode());
        final Object $exceptionConnNum = this.getExceptionConnNum();
        result = result * PRIME + ($exceptionConnNum == null ? 43 : $exceptionConnNum.hashCode());
        final Object $downPaymentRatio = this.getDownPaymentRatio();
        // BigDecimal hashCode depends on scale as well as value. 1.0 and 1.00 hash differently,
        // matching their inequality under equals.
        result = result * PRIME + ($downPaymentRatio == null ? 43 : $downPaymentRatio.hashCode());
        final Object $checkPaymentRatio = this.getCheckPaymentRatio();
        result = result * PRIME + ($checkPaymentRatio == null ? 43 : $checkPaymentRatio.hashCode());
        final Object $payNodeRule = this.getPayNodeRule();
        result = result * PRIME + ($payNodeRule == null ? 43 : $payNodeRule.hashCode());
        final Object $payNodeRuleStr = this.getPayNodeRuleStr();
        result = result * PRIME + ($payNodeRuleStr == null ? 43 : $payNodeRuleStr.hashCode());
        final Object $paymentDays = this.getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        final Object $delayDays = this.getDelayDays();
        result = result * PRIME + ($delayDays == null ? 43 : $delayDays.hashCode());
        final Object $creditAmount = this.getCreditAmount();
        result = result * PRIME + ($creditAmount == null ? 43 : $creditAmount.hashCode());
        final Object $usedAmount = this.getUsedAmount();
        result = result * PRIME + ($usedAmount == null ? 43 : $usedAmount.hashCode());
        final Object $balanceAmount = this.getBalanceAmount();
        result = result * PRIME + ($balanceAmount == null ? 43 : $balanceAmount.hashCode());
        final Object $usedWarningAmount = this.getUsedWarningAmount();
        result = result * PRIME + ($usedWarningAmount == null ? 43 : $usedWarningAmount.hashCode());
        final Object $overdueStartAmount = this.getOverdueStartAmount();
        result = result * PRIME + ($overdueStartAmount == null ? 43 : $overdueStartAmount.hashCode());
        final Object $overdueWarningRatio = this.getOverdueWarningRatio();
        result = result * PRIME + ($overdueWarningRatio == null ? 43 : $overdueWarningRatio.hashCode());
        final Object $overdueControlRatio = this.getOverdueControlRatio();
        result = result * PRIME + ($overdueControlRatio == null ? 43 : $overdueControlRatio.hashCode());
        final Object $overdueRecoveryRatio = this.getOverdueRecoveryRatio();
        result = result * PRIME + ($overdueRecoveryRatio == null ? 43 : $overdueRecoveryRatio.hashCode());
        final Object $overdueIndexRatio = this.getOverdueIndexRatio();
        result = result * PRIME + ($overdueIndexRatio == null ? 43 : $overdueIndexRatio.hashCode());
        final Object $overdueWarningIndex = this.getOverdueWarningIndex();
        result = result * PRIME + ($overdueWarningIndex == null ? 43 : $overdueWarningIndex.hashCode());
        final Object $overdueControlIndex = this.getOverdueControlIndex();
        result = result * PRIME + ($overdueControlIndex == null ? 43 : $overdueControlIndex.hashCode());
        final Object $overdueRecoveryIndex = this.getOverdueRecoveryIndex();
        result = result * PRIME + ($overdueRecoveryIndex == null ? 43 : $overdueRecoveryIndex.hashCode());
        final Object $payConfigChannels = this.getPayConfigChannels();
        // List.hashCode is built from the element hashes in order, so reordering or mutating the
        // channel entries changes this object's hash. An instance held in a HashSet or used as a
        // HashMap key must not have its list altered afterwards.
        result = result * PRIME + ($payConfigChannels == null ? 43 : $payConfigChannels.hashCode());
        final Object $payChannelsStr = this.getPayChannelsStr();
        result = result * PRIME + ($payChannelsStr == null ? 43 : $payChannelsStr.hashCode());
        final Object $payMethodsStr = this.getPayMethodsStr();
        result = result * PRIME + ($payMethodsStr == null ? 43 : $payMethodsStr.hashCode());
        // Final value after all 24 fields have been folded in.
        return result;
    }

    /**
     * Returns the stored count unchanged, which may be null when it was never set.
     */
    public Integer getExceptionOrgNum() {
        return this.exceptionOrgNum;
    }

    public Integer getExceptionAgrNum() {
        return this.exceptionAgrNum;
    }

    public Integer getExceptionConnNum() {
        return this.exceptionConnNum;
    }

    /**
     * Returns the ratio exactly as stored. Nothing here checks its range or scale.
     */
    public BigDecimal getDownPaymentRatio() {
        return this.downPaymentRatio;
    }

    public BigDecimal getCheckPaymentRatio() {
        return this.checkPaymentRatio;
    }

    public Integer getPayNodeRule() {
        return this.payNodeRule;
    }

    public String getPayNodeRuleStr() {
        return this.payNodeRuleStr;
    }

    public Integer getPaymentDays() {
        return this.paymentDays;
    }

    public Integer getDelayDays() {
        return this.delayDays;
    }

    /**
     * The three credit figures are independent fields. The balance returned below is never derived
     * from credit minus used amount here, so callers must keep them consistent themselves.
     */
    public BigDecimal getCreditAmount() {
        return this.creditAmount;
    }

    public BigDecimal getUsedAmount() {
        return this.usedAmount;
    }

    /**
     * Returns whatever value was last set, even if it disagrees with creditAmount and usedAmount.
     */
    public BigDecimal getBalanceAmount() {
        return this.balanceAmount;
    }

    public BigDecimal getUsedWarningAmount() {
        return this.usedWarningAmount;
    }

    public BigDecimal getOverdueStartAmount() {
        return this.overdueStartAmount;
    }

    public BigDecimal getOverdueWarningRatio() {
        return this.overdueWarningRatio;
    }

    public BigDecimal getOverdueControlRatio() {
        return this.overdueControlRatio;
    }

    public BigDecimal getOverdueRecoveryRatio() {
        return this.overdueRecoveryRatio;
    }

    public BigDecimal getOverdueIndexRatio() {
        return this.overdueIndexRatio;
    }

    public BigDecimal getOverdueWarningIndex() {
        return this.overdueWarningIndex;
    }

    public BigDecimal getOverdueControlIndex() {
        return this.overdueControlIndex;
    }

    public BigDecimal getOverdueRecoveryIndex() {
        return this.overdueRecoveryIndex;
    }

    /**
     * Returns the stored list reference itself rather than a copy. Changes a caller makes through
     * it alter this object's state and its hash.
     */
    public List<FscPayConfigChannelBO> getPayConfigChannels() {
        return this.payConfigChannels;
    }

    public String getPayChannelsStr() {
        return this.payChannelsStr;
    }

    public String getPayMethodsStr() {
        return this.payMethodsStr;
    }

    /**
     * Setters store the argument as given, null included, with no checks. Values are validated
     * only wherever the caller does so.
     */
    public void setExceptionOrgNum(final Integer exceptionOrgNum) {
        this.exceptionOrgNum = exceptionOrgNum;
    }

    public void setExceptionAgrNum(final Integer exceptionAgrNum) {
        this.exceptionAgrNum = exceptionAgrNum;
    }

    public void setExceptionConnNum(final Integer exceptionConnNum) {
        this.exceptionConnNum = exceptionConnNum;
    }

    /**
     * Stores the ratio without rounding or rescaling. A value set as 0.3 and one set as 0.30 stay
     * distinguishable in equals and hashCode.
     */
    public void setDownPaymentRatio(final BigDecimal downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public void setCheckPaymentRatio(final BigDecimal checkPaymentRatio) {
        this.checkPaymentRatio = checkPaymentRatio;
    }

    public void setPayNodeRule(final Integer payNodeRule) {
        this.payNodeRule = payNodeRule;
    }

    public void setPayNodeRuleStr(final String payNodeRuleStr) {
        this.payNodeRuleStr = payNodeRuleStr;
    }

    public void setPaymentDays(final Integer paymentDays) {
        this.paymentDays = paymentDays;
    }

    public void setDelayDays(final Integer delayDays) {
        this.delayDays = delayDays;
    }

    /**
     * Setting the credit amount does not touch usedAmount or balanceAmount. All three need to be
     * set together to stay in step.
     */
    public void setCreditAmount(final BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setUsedAmount(final BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setBalanceAmount(final BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setUsedWarningAmount(final BigDecimal usedWarningAmount) {
        this.usedWarningAmount = usedWarningAmount;
    }

    /**
     * The overdue-control thresholds are plain values with no ordering enforced among them. For
     * example, nothing prevents a warning ratio from being set above a control ratio.
     */
    public void setOverdueStartAmount(final BigDecimal overdueStartAmount) {
        this.overdueStartAmount = overdueStartAmount;
    }

    public void setOverdueWarningRatio(final BigDecimal overdueWarningRatio) {
        this.overdueWarningRatio = overdueWarningRatio;
    }

    public void setOverdueControlRatio(final BigDecimal overdueControlRatio) {
        this.overdueControlRatio = overdueControlRatio;
    }

    public void setOverdueRecoveryRatio(final BigDecimal overdueRecoveryRatio) {
        this.overdueRecoveryRatio = overdueRecoveryRatio;
    }

    public void setOverdueIndexRatio(final BigDecimal overdueIndexRatio) {
        this.overdueIndexRatio = overdueIndexRatio;
    }

    public void setOverdueWarningIndex(final BigDecimal overdueWarningIndex) {
        this.overdueWarningIndex = overdueWarningIndex;
    }

    public void setOverdueControlIndex(final BigDecimal overdueControlIndex) {
        this.overdueControlIndex = overdueControlIndex;
    }

    public void setOverdueRecoveryIndex(final BigDecimal overdueRecoveryIndex) {
        this.overdueRecoveryIndex = overdueRecoveryIndex;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * getPayConfigChannels and affect equals and hashCode.
     */
    public void setPayConfigChannels(final List<FscPayConfigChannelBO> payConfigChannels) {
        this.payConfigChannels = payConfigChannels;
    }

    /**
     * The display strings are stored separately from any coded values. Setting one does not update
     * the other, for example payNodeRuleStr versus payNodeRule.
     */
    public void setPayChannelsStr(final String payChannelsStr) {
        this.payChannelsStr = payChannelsStr;
    }

    public void setPayMethodsStr(final String payMethodsStr) {
        this.payMethodsStr = payMethodsStr;
    }

    /**
     * Debug text made from each local field in declaration order. It does not call super.toString,
     * so inherited fields do not appear in the output.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the text null. The channel list is rendered
        // through its own toString, which calls toString on each FscPayConfigChannelBO element.
        return "FscPayConfigMainQryInfoBO(exceptionOrgNum=" + this.getExceptionOrgNum() + ", exceptionAgrNum=" + this.getExceptionAgrNum() + ", exceptionConnNum=" + this.getExceptionConnNum() + ", downPaymentRatio=" + this.getDownPaymentRatio() + ", checkPaymentRatio=" + this.getCheckPaymentRatio() + ", payNodeRule=" + this.getPayNodeRule() + ", payNodeRuleStr=" + this.getPayNodeRuleStr() + ", paymentDays=" + this.getPaymentDays() + ", delayDays=" + this.getDelayDays() + ", creditAmount=" + this.getCreditAmount() + ", usedAmount=" + this.getUsedAmount() + ", balanceAmount=" + this.getBalanceAmount() + ", usedWarningAmount=" + this.getUsedWarningAmount() + ", overdueStartAmount=" + this.getOverdueStartAmount() + ", overdueWarningRatio=" + this.getOverdueWarningRatio() + ", overdueControlRatio=" + this.getOverdueControlRatio() + ", overdueRecoveryRatio=" + this.getOverdueRecoveryRatio() + ", overdueIndexRatio=" + this.getOverdueIndexRatio() + ", overdueWarningIndex=" + this.getOverdueWarningIndex() + ", overdueControlIndex=" + this.getOverdueControlIndex() + ", overdueRecoveryIndex=" + this.getOverdueRecoveryIndex() + ", payConfigChannels=" + this.getPayConfigChannels() + ", payChannelsStr=" + this.getPayChannelsStr() + ", payMethodsStr=" + this.getPayMethodsStr() + ")";
    }
}
