/*
 * Carries one row of a batch import of payment configuration: company identity and tree path, pay
 * type and node rule, day counts, credit amounts, overdue ratios and indexes, pay method, plus a
 * fail reason and the row's sequence number. Values come in and go out only through plain getters
 * and setters, with no validation or derived state. Day counts, amounts and ratios are all kept as
 * text, so whatever a row supplied is stored unparsed. Equality, hashing and the string form each
 * cover every field, in the same order, so two rows match only when every column matches, the
 * sequence number and fail reason included.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

public class FscPayConfigBatchImportInfoBO implements Serializable {

    /**
     * Fixed stream identifier for Java serialization; serialized instances can only be read back
     * by a class with the same value, so changing it makes previously written rows unreadable.
     */
    private static final long serialVersionUID = 2386924772138678023L;

    //序号
    private Integer gluttonLineNum;

    //公司编码
    private String companyId;
    //公司名称
    private String companyName;
    //二级公司名称
    private String secondaryCompanyName;
    //公司树路径
    private String companyTreePath;

    //付款类型
    private String payType;

    //付款节点规则
    private String payNodeRule;

    //账期天数
    private String paymentDays;

    //逾期天数(条件)
    private String delayDays;

    //综合授信金额
    private String creditAmount;

    //已用额度预警值
    private String usedWarningAmount;

    //超过综合授信金额启动预警值(条件)
    private String overdueStartAmount;

    //逾期预警系数(条件)
    private String overdueWarningRatio;

    //逾期控制系数(条件)
    private String overdueControlRatio;

    //逾期恢复系数(条件)
    private String overdueRecoveryRatio;

    //逾期指数系数(条件)
    private String overdueIndexRatio;

    //逾期预警指标(条件)
    private String overdueWarningIndex;

    //逾期控制指标(条件)
    private String overdueControlIndex;

    //逾期恢复指标(条件)
    private String overdueRecoveryIndex;

    //付款方式
    private String payMethod;

    //失败原因
    private String failReason;

    /**
     * Getters return the stored value as is; a field that was never set reads as null, and equals,
     * hashCode and toString all read fields through these getters.
     */
    public Integer getGluttonLineNum() {
        return gluttonLineNum;
    }

    /**
     * The company fields are independent text values; nothing here checks that the id, name,
     * secondary name and tree path agree with each other.
     */
    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSecondaryCompanyName() {
        return secondaryCompanyName;
    }

    public String getCompanyTreePath() {
        return companyTreePath;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayNodeRule() {
        return payNodeRule;
    }

    /**
     * Returns the raw text the row supplied, so a caller that needs a number must parse it and
     * handle null, empty or non-numeric input itself.
     */
    public String getPaymentDays() {
        return paymentDays;
    }

    public String getDelayDays() {
        return delayDays;
    }

    /**
     * Like the day counts, amounts are text here; a value such as "1,000.00" is returned exactly
     * as stored.
     */
    public String getCreditAmount() {
        return creditAmount;
    }

    public String getUsedWarningAmount() {
        return usedWarningAmount;
    }

    public String getOverdueStartAmount() {
        return overdueStartAmount;
    }

    public String getOverdueWarningRatio() {
        return overdueWarningRatio;
    }

    public String getOverdueControlRatio() {
        return overdueControlRatio;
    }

    public String getOverdueRecoveryRatio() {
        return overdueRecoveryRatio;
    }

    public String getOverdueIndexRatio() {
        return overdueIndexRatio;
    }

    public String getOverdueWarningIndex() {
        return overdueWarningIndex;
    }

    public String getOverdueControlIndex() {
        return overdueControlIndex;
    }

    public String getOverdueRecoveryIndex() {
        return overdueRecoveryIndex;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * Null until a setter records a reason; because it takes part in equals, the same row before
     * and after a reason is set compares unequal.
     */
    public String getFailReason() {
        return failReason;
    }

    /**
     * Setters store the argument as given, with no null, blank, format or range check, so a row
     * may carry any text in any column.
     */
    public void setGluttonLineNum(Integer gluttonLineNum) {
        this.gluttonLineNum = gluttonLineNum;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setSecondaryCompanyName(String secondaryCompanyName) {
        this.secondaryCompanyName = secondaryCompanyName;
    }

    public void setCompanyTreePath(String companyTreePath) {
        this.companyTreePath = companyTreePath;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayNodeRule(String payNodeRule) {
        this.payNodeRule = payNodeRule;
    }

    public void setPaymentDays(String paymentDays) {
        this.paymentDays = paymentDays;
    }

    public void setDelayDays(String delayDays) {
        this.delayDays = delayDays;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setUsedWarningAmount(String usedWarningAmount) {
        this.usedWarningAmount = usedWarningAmount;
    }

    public void setOverdueStartAmount(String overdueStartAmount) {
        this.overdueStartAmount = overdueStartAmount;
    }

    public void setOverdueWarningRatio(String overdueWarningRatio) {
        this.overdueWarningRatio = overdueWarningRatio;
    }

    public void setOverdueControlRatio(String overdueControlRatio) {
        this.overdueControlRatio = overdueControlRatio;
    }

    public void setOverdueRecoveryRatio(String overdueRecoveryRatio) {
        this.overdueRecoveryRatio = overdueRecoveryRatio;
    }

    public void setOverdueIndexRatio(String overdueIndexRatio) {
        this.overdueIndexRatio = overdueIndexRatio;
    }

    public void setOverdueWarningIndex(String overdueWarningIndex) {
        this.overdueWarningIndex = overdueWarningIndex;
    }

    public void setOverdueControlIndex(String overdueControlIndex) {
        this.overdueControlIndex = overdueControlIndex;
    }

    public void setOverdueRecoveryIndex(String overdueRecoveryIndex) {
        this.overdueRecoveryIndex = overdueRecoveryIndex;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Setting a reason changes this object's hashCode, so a row should not be mutated this way
     * while it sits in a hash-based set or map key.
     */
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    /**
     * Null-safe field-by-field comparison over every column; two nulls count as equal, one null
     * against a value counts as different.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test also rejects null, so equals(null) returns false without reaching
        // the field checks.
        if (!(o instanceof FscPayConfigBatchImportInfoBO)) return false;
        final FscPayConfigBatchImportInfoBO other = (FscPayConfigBatchImportInfoBO) o;
        // Asks the other object whether it accepts this class too, so a subclass that overrides
        // canEqual can refuse comparison and keep equals symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        // The sequence number is compared first, so two rows with identical content but different
        // line numbers, for example 3 and 7, are not equal; equals cannot be used to spot
        // duplicate content across rows.
        final Object this$gluttonLineNum = this.getGluttonLineNum();
        final Object other$gluttonLineNum = other.getGluttonLineNum();
        // Ternary pattern used for every field: if this side is null the result depends only on
        // the other side being non-null, otherwise the value's own equals decides.
        if (this$gluttonLineNum == null ? other$gluttonLineNum != null : !this$gluttonLineNum.equals(other$gluttonLineNum))
            return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$secondaryCompanyName = this.getSecondaryCompanyName();
        final Object other$secondaryCompanyName = other.getSecondaryCompanyName();
        if (this$secondaryCompanyName == null ? other$secondaryCompanyName != null : !this$secondaryCompanyName.equals(other$secondaryCompanyName))
            return false;
        final Object this$companyTreePath = this.getCompanyTreePath();
        final Object other$companyTreePath = other.getCompanyTreePath();
        if (this$companyTreePath == null ? other$companyTreePath != null : !this$companyTreePath.equals(other$companyTreePath))
            return false;
        final Object this$payType = this.getPayType();
        final Object other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType)) return false;
        final Object this$payNodeRule = this.getPayNodeRule();
        final Object other$payNodeRule = other.getPayNodeRule();
        if (this$payNodeRule == null ? other$payNodeRule != null : !this$payNodeRule.equals(other$payNodeRule))
            return false;
        final Object this$paymentDays = this.getPaymentDays();
        final Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays))
            return false;
        final Object this$delayDays = this.getDelayDays();
        final Object other$delayDays = other.getDelayDays();
        if (this$delayDays == null ? other$delayDays != null : !this$delayDays.equals(other$delayDays)) return false;
        final Object this$creditAmount = this.getCreditAmount();
        final Object other$creditAmount = other.getCreditAmount();
        if (this$creditAmount == null ? other$creditAmount != null : !this$creditAmount.equals(other$creditAmount))
            return false;
        final Object this$usedWarningAmount = this.getUsedWarningAmount();
        final Object other$usedWarningAmount = other.getUsedWarningAmount();
        if (this$usedWarningAmount == null ? other$usedWarningAmount != null : !this$usedWarningAmount.equals(other$usedWarningAmount))
            return false;
        final Object this$overdueStartAmount = this.getOverdueStartAmount();
        final Object other$overdueStartAmount = other.getOverdueStartAmount();
        if (this$overdueStartAmount == null ? other$overdueStartAmount != null : !this$overdueStartAmount.equals(other$overdueStartAmount))
            return false;
        final Object this$overdueWarningRatio = this.getOverdueWarningRatio();
        final Object other$overdueWarningRatio = other.getOverdueWarningRatio();
        if (this$overdueWarningRatio == null ? other$overdueWarningRatio != null : !this$overdueWarningRatio.equals(other$overdueWarningRatio))
            return false;
        final Object this$overdueControlRatio = this.getOverdueControlRatio();
        final Object other$overdueControlRatio = other.getOverdueControlRatio();
        if (this$overdueControlRatio == null ? other$overdueControlRatio != null : !this$overdueControlRatio.equals(other$overdueControlRatio))
            return false;
        final Object this$overdueRecoveryRatio = this.getOverdueRecoveryRatio();
        final Object other$overdueRecoveryRatio = other.getOverdueRecoveryRatio();
        if (this$overdueRecoveryRatio == null ? other$overdueRecoveryRatio != null : !this$overdueRecoveryRatio.equals(other$overdueRecoveryRatio))
            return false;
        final Object this$overdueIndexRatio = this.getOverdueIndexRatio();
        final Object other$overdueIndexRatio = other.getOverdueIndexRatio();
        if (this$overdueIndexRatio == null ? other$overdueIndexRatio != null : !this$overdueIndexRatio.equals(other$overdueIndexRatio))
            return false;
        final Object this$overdueWarningIndex = this.getOverdueWarningIndex();
        final Object other$overdueWarningIndex = other.getOverdueWarningIndex();
        if (this$overdueWarningIndex == null ? other$overdueWarningIndex != null : !this$overdueWarningIndex.equals(other$overdueWarningIndex))
            return false;
        final Object this$overdueControlIndex = this.getOverdueControlIndex();
        final Object other$overdueControlIndex = other.getOverdueControlIndex();
        if (this$overdueControlIndex == null ? other$overdueControlIndex != null : !this$overdueControlIndex.equals(other$overdueControlIndex))
            return false;
        final Object this$overdueRecoveryIndex = this.getOverdueRecoveryIndex();
        final Object other$overdueRecoveryIndex = other.getOverdueRecoveryIndex();
        if (this$overdueRecoveryIndex == null ? other$overdueRecoveryIndex != null : !this$overdueRecoveryIndex.equals(other$overdueRecoveryIndex))
            return false;
        final Object this$payMethod = this.getPayMethod();
        final Object other$payMethod = other.getPayMethod();
        if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
        final Object this$failReason = this.getFailReason();
        final Object other$failReason = other.getFailReason();
        // The fail reason is part of equality, so a row that failed and one that passed with the
        // same data compare unequal.
        if (this$failReason == null ? other$failReason != null : !this$failReason.equals(other$failReason))
            return false;
        // Reached only when every column matched under the null-safe rule.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass; a subclass adding fields should
     * override it so that base instances do not compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigBatchImportInfoBO;
    }

    /**
     * Hashes exactly the fields equals compares, so equal rows always share a hash; a field added
     * to one method must be added to the other as well.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 when the
        // field is null.
        final int PRIME = 59;
        int result = 1;
        final Object $gluttonLineNum = this.getGluttonLineNum();
        // Worked example with all fields null: start 1, after the sequence number 1*59+43 = 102,
        // after the company id 102*59+43 = 6061, and so on through every field.
        result = result * PRIME + ($gluttonLineNum == null ? 43 : $gluttonLineNum.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $secondaryCompanyName = this.getSecondaryCompanyName();
        result = result * PRIME + ($secondaryCompanyName == null ? 43 : $secondaryCompanyName.hashCode());
        final Object $companyTreePath = this.getCompanyTreePath();
        result = result * PRIME + ($companyTreePath == null ? 43 : $companyTreePath.hashCode());
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 43 : $payType.hashCode());
        final Object $payNodeRule = this.getPayNodeRule();
        result = result * PRIME + ($payNodeRule == null ? 43 : $payNodeRule.hashCode());
        final Object $paymentDays = this.getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        final Object $delayDays = this.getDelayDays();
        result = result * PRIME + ($delayDays == null ? 43 : $delayDays.hashCode());
        final Object $creditAmount = this.getCreditAmount();
        result = result * PRIME + ($creditAmount == null ? 43 : $creditAmount.hashCode());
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
        final Object $payMethod = this.getPayMethod();
        result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
        final Object $failReason = this.getFailReason();
        result = result * PRIME + ($failReason == null ? 43 : $failReason.hashCode());
        // The int arithmetic wraps silently on overflow, so a large or negative result is normal
        // and carries no meaning.
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; null fields print as the word null, and the fail
        // reason is included, which makes this form usable when reporting rejected rows.
        return "FscPayConfigBatchImportInfoBO(gluttonLineNum=" + this.getGluttonLineNum() + ", companyId=" + this.getCompanyId() + ", companyName=" + this.getCompanyName() + ", secondaryCompanyName=" + this.getSecondaryCompanyName() + ", companyTreePath=" + this.getCompanyTreePath() + ", payType=" + this.getPayType() + ", payNodeRule=" + this.getPayNodeRule() + ", paymentDays=" + this.getPaymentDays() + ", delayDays=" + this.getDelayDays() + ", creditAmount=" + this.getCreditAmount() + ", usedWarningAmount=" + this.getUsedWarningAmount() + ", overdueStartAmount=" + this.getOverdueStartAmount() + ", overdueWarningRatio=" + this.getOverdueWarningRatio() + ", overdueControlRatio=" + this.getOverdueControlRatio() + ", overdueRecoveryRatio=" + this.getOverdueRecoveryRatio() + ", overdueIndexRatio=" + this.getOverdueIndexRatio() + ", overdueWarningIndex=" + this.getOverdueWarningIndex() + ", overdueControlIndex=" + this.getOverdueControlIndex() + ", overdueRecoveryIndex=" + this.getOverdueRecoveryIndex() + ", payMethod=" + this.getPayMethod() + ", failReason=" + this.getFailReason() + ")";
    }
}
