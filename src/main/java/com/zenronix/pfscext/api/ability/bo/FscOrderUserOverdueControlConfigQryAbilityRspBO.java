/*
 * Holds the result of an overdue-control configuration query as a mutable bean with no logic of
 * its own. Callers fill it through setters and read it back through getters. It carries counts of
 * warnings, controls and recoveries; the configured user and department; the current user's
 * overdue and credit counts and amounts; a control status code with its display string; and two
 * tip strings. Response base state comes from PfscExtRspBaseBO. equals, hashCode and toString each
 * walk every field declared here in the same order, so a new field must be added to all three, or
 * equal objects may hash differently or print incompletely.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;

public class FscOrderUserOverdueControlConfigQryAbilityRspBO extends PfscExtRspBaseBO {
    /**
     * Fixed so that serialized instances stay readable after recompiling; changing it makes Java
     * serialization reject older streams with InvalidClassException.
     */
    private static final long serialVersionUID = -7519764930736411387L;
    /**
     * Like every field here it starts as null and may stay null, and equals and hashCode treat
     * null as a value of its own rather than skipping it.
     */
    private Long statisticsId;

    /**
     * 管控配置主表ID
     */
    private Long configId;

    /**
     * 配置类型
     */
    private String configType;

    /**
     * 提醒次数
     */
    private Integer warningNum;

    /**
     * 管控次数
     */
    private Integer controlNum;


    /**
     * 恢复次数
     */
    private Integer recoveryNum;

    /**
     * 配置用户ID
     */
    private Long configUserId;

    /**
     * 配置用户登录名
     */
    private String configUserAccount;

    /**
     * 配置用户姓名
     */
    private String configUserName;

    /**
     * 配置用户部门ID
     */
    private Long configOrgId;

    /**
     * 配置用户部门名称
     */
    private String configOrgName;

    // 当前用户逾期次数
    private Integer currentOverdueNum;

    // 信控次数
    private Integer currentCreditNum;

    /**
     * Amounts are kept as BigDecimal exactly as set, scale included; nothing in this bean rounds
     * or rescales them.
     */
    private BigDecimal orderCreditAmount;

    // 逾期金额
    private BigDecimal orderOverdueAmount;

    // 当前用户管控状态
    private String currentUserControlStatus;

    // 当前用户管控状态
    private String currentUserControlStatusStr;

    /**
     * Plain text with no checks or formatting here; it takes part in equals, hashCode and toString
     * like the other fields.
     */
    private String tipTitle;

    private String tipTitleText;

    /**
     * Leaves every field null so the object can be built empty and then filled through setters.
     */
    public FscOrderUserOverdueControlConfigQryAbilityRspBO() {
    }

    /**
     * Returns true only if the parent's equals agrees and each of the fields declared here
     * matches, checked in declaration order and stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // A null argument or an object of an unrelated type fails here, so neither reaches the
        // casts and field reads below.
        if (!(o instanceof FscOrderUserOverdueControlConfigQryAbilityRspBO)) return false;
        FscOrderUserOverdueControlConfigQryAbilityRspBO other = (FscOrderUserOverdueControlConfigQryAbilityRspBO) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // can then refuse equality with a plain instance of this class, so that a.equals(b) and
        // b.equals(a) give the same answer.
        if (!other.canEqual((Object) this)) return false;
        // Parent state is compared before any local field, so two responses whose inherited fields
        // differ are unequal even if every field below matches.
        if (!super.equals(o)) return false;
        Object this$statisticsId = this.getStatisticsId();
        Object other$statisticsId = other.getStatisticsId();
        // Null-safe comparison used for every field: null matches only null, and otherwise the
        // field's own equals decides.
        if (this$statisticsId == null ? other$statisticsId != null : !this$statisticsId.equals(other$statisticsId))
            return false;
        Object this$configId = this.getConfigId();
        Object other$configId = other.getConfigId();
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) return false;
        Object this$configType = this.getConfigType();
        Object other$configType = other.getConfigType();
        if (this$configType == null ? other$configType != null : !this$configType.equals(other$configType))
            return false;
        Object this$warningNum = this.getWarningNum();
        Object other$warningNum = other.getWarningNum();
        if (this$warningNum == null ? other$warningNum != null : !this$warningNum.equals(other$warningNum))
            return false;
        Object this$controlNum = this.getControlNum();
        Object other$controlNum = other.getControlNum();
        if (this$controlNum == null ? other$controlNum != null : !this$controlNum.equals(other$controlNum))
            return false;
        Object this$recoveryNum = this.getRecoveryNum();
        Object other$recoveryNum = other.getRecoveryNum();
        if (this$recoveryNum == null ? other$recoveryNum != null : !this$recoveryNum.equals(other$recoveryNum))
            return false;
        Object this$configUserId = this.getConfigUserId();
        Object other$configUserId = other.getConfigUserId();
        if (this$configUserId == null ? other$configUserId != null : !this$configUserId.equals(other$configUserId))
            return false;
        Object this$configUserAccount = this.getConfigUserAccount();
        Object other$configUserAccount = other.getConfigUserAccount();
        if (this$configUserAccount == null ? other$configUserAccount != null : !this$configUserAccount.equals(other$configUserAccount))
            return false;
        Object this$configUserName = this.getConfigUserName();
        Object other$configUserName = other.getConfigUserName();
        if (this$configUserName == null ? other$configUserName != null : !this$configUserName.equals(other$configUserName))
            return false;
        Object this$configOrgId = this.getConfigOrgId();
        Object other$configOrgId = other.getConfigOrgId();
        if (this$configOrgId == null ? other$configOrgId != null : !this$configOrgId.equals(other$configOrgId))
            return false;
        Object this$configOrgName = this.getConfigOrgName();
        Object other$configOrgName = other.getConfigOrgName();
        if (this$configOrgName == null ? other$configOrgName != null : !this$configOrgName.equals(other$configOrgName))
            return false;
        Object this$currentOverdueNum = this.getCurrentOverdueNum();
        Object other$currentOverdueNum = other.getCurrentOverdueNum();
        if (this$currentOverdueNum == null ? other$currentOverdueNum != null : !this$currentOverdueNum.equals(other$currentOverdueNum))
            return false;
        Object this$currentCreditNum = this.getCurrentCreditNum();
        Object other$currentCreditNum = other.getCurrentCreditNum();
        if (this$currentCreditNum == null ? other$currentCreditNum != null : !this$currentCreditNum.equals(other$currentCreditNum))
            return false;
        Object this$orderCreditAmount = this.getOrderCreditAmount();
        Object other$orderCreditAmount = other.getOrderCreditAmount();
        // BigDecimal.equals counts scale, so 100.0 and 100.00 make two responses unequal here,
        // even though compareTo would call them equal.
        if (this$orderCreditAmount == null ? other$orderCreditAmount != null : !this$orderCreditAmount.equals(other$orderCreditAmount))
            return false;
        Object this$orderOverdueAmount = this.getOrderOverdueAmount();
        Object other$orderOverdueAmount = other.getOrderOverdueAmount();
        if (this$orderOverdueAmount == null ? other$orderOverdueAmount != null : !this$orderOverdueAmount.equals(other$orderOverdueAmount))
            return false;
        Object this$currentUserControlStatus = this.getCurrentUserControlStatus();
        Object other$currentUserControlStatus = other.getCurrentUserControlStatus();
        if (this$currentUserControlStatus == null ? other$currentUserControlStatus != null : !this$currentUserControlStatus.equals(other$currentUserControlStatus))
            return false;
        Object this$currentUserControlStatusStr = this.getCurrentUserControlStatusStr();
        Object other$currentUserControlStatusStr = other.getCurrentUserControlStatusStr();
        if (this$currentUserControlStatusStr == null ? other$currentUserControlStatusStr != null : !this$currentUserControlStatusStr.equals(other$currentUserControlStatusStr))
            return false;
        Object this$tipTitle = this.getTipTitle();
        Object other$tipTitle = other.getTipTitle();
        if (this$tipTitle == null ? other$tipTitle != null : !this$tipTitle.equals(other$tipTitle))
            return false;
        Object this$tipTitleText = this.getTipTitleText();
        Object other$tipTitleText = other.getTipTitleText();
        if (this$tipTitleText == null ? other$tipTitleText != null : !this$tipTitleText.equals(other$tipTitleText))
            return false;
        // Reached only after the parent check and every field check have passed.
        return true;
    }

    /**
     * Overrides the parent's hook so that any instance of this class or a subclass is accepted
     * unless that subclass narrows it again.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof FscOrderUserOverdueControlConfigQryAbilityRspBO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starts from the parent's hash so that inherited state counts, matching the super.equals
        // call in equals; objects that are equal there therefore start from the same value.
        int result = super.hashCode();
        Object $statisticsId = this.getStatisticsId();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. Starting from
        // parent hash h, a null statisticsId gives h*59+43; a configId of 7L then gives
        // (h*59+43)*59+7. Overflow wraps silently under Java int arithmetic.
        result = result * 59 + ($statisticsId == null ? 43 : $statisticsId.hashCode());
        Object $configId = this.getConfigId();
        result = result * 59 + ($configId == null ? 43 : $configId.hashCode());
        Object $configType = this.getConfigType();
        result = result * 59 + ($configType == null ? 43 : $configType.hashCode());
        Object $warningNum = this.getWarningNum();
        result = result * 59 + ($warningNum == null ? 43 : $warningNum.hashCode());
        Object $controlNum = this.getControlNum();
        result = result * 59 + ($controlNum == null ? 43 : $controlNum.hashCode());
        Object $recoveryNum = this.getRecoveryNum();
        result = result * 59 + ($recoveryNum == null ? 43 : $recoveryNum.hashCode());
        Object $configUserId = this.getConfigUserId();
        result = result * 59 + ($configUserId == null ? 43 : $configUserId.hashCode());
        Object $configUserAccount = this.getConfigUserAccount();
        result = result * 59 + ($configUserAccount == null ? 43 : $configUserAccount.hashCode());
        Object $configUserName = this.getConfigUserName();
        result = result * 59 + ($configUserName == null ? 43 : $configUserName.hashCode());
        Object $configOrgId = this.getConfigOrgId();
        result = result * 59 + ($configOrgId == null ? 43 : $configOrgId.hashCode());
        Object $configOrgName = this.getConfigOrgName();
        result = result * 59 + ($configOrgName == null ? 43 : $configOrgName.hashCode());
        Object $currentOverdueNum = this.getCurrentOverdueNum();
        result = result * 59 + ($currentOverdueNum == null ? 43 : $currentOverdueNum.hashCode());
        Object $currentCreditNum = this.getCurrentCreditNum();
        result = result * 59 + ($currentCreditNum == null ? 43 : $currentCreditNum.hashCode());
        Object $orderCreditAmount = this.getOrderCreditAmount();
        result = result * 59 + ($orderCreditAmount == null ? 43 : $orderCreditAmount.hashCode());
        Object $orderOverdueAmount = this.getOrderOverdueAmount();
        result = result * 59 + ($orderOverdueAmount == null ? 43 : $orderOverdueAmount.hashCode());
        Object $currentUserControlStatus = this.getCurrentUserControlStatus();
        result = result * 59 + ($currentUserControlStatus == null ? 43 : $currentUserControlStatus.hashCode());
        Object $currentUserControlStatusStr = this.getCurrentUserControlStatusStr();
        result = result * 59 + ($currentUserControlStatusStr == null ? 43 : $currentUserControlStatusStr.hashCode());
        Object $tipTitle = this.getTipTitle();
        result = result * 59 + ($tipTitle == null ? 43 : $tipTitle.hashCode());
        Object $tipTitleText = this.getTipTitleText();
        result = result * 59 + ($tipTitleText == null ? 43 : $tipTitleText.hashCode());
        // Because the fields are folded in order, swapping the values of two fields usually
        // changes the hash.
        return result;
    }

    public Long getStatisticsId() {
        return this.statisticsId;
    }

    public Long getConfigId() {
        return this.configId;
    }

    public String getConfigType() {
        return this.configType;
    }

    /**
     * The count getters return Integer wrappers that may be null, so unboxing the result into an
     * int throws NullPointerException when no value was set.
     */
    public Integer getWarningNum() {
        return this.warningNum;
    }

    public Integer getControlNum() {
        return this.controlNum;
    }

    public Integer getRecoveryNum() {
        return this.recoveryNum;
    }

    public Long getConfigUserId() {
        return this.configUserId;
    }

    public String getConfigUserAccount() {
        return this.configUserAccount;
    }

    public String getConfigUserName() {
        return this.configUserName;
    }

    public Long getConfigOrgId() {
        return this.configOrgId;
    }

    public String getConfigOrgName() {
        return this.configOrgName;
    }

    public Integer getCurrentOverdueNum() {
        return this.currentOverdueNum;
    }

    public Integer getCurrentCreditNum() {
        return this.currentCreditNum;
    }

    public BigDecimal getOrderCreditAmount() {
        return this.orderCreditAmount;
    }

    public BigDecimal getOrderOverdueAmount() {
        return this.orderOverdueAmount;
    }

    public String getCurrentUserControlStatus() {
        return this.currentUserControlStatus;
    }

    public String getCurrentUserControlStatusStr() {
        return this.currentUserControlStatusStr;
    }

    public String getTipTitle() {
        return this.tipTitle;
    }

    public String getTipTitleText() {
        return this.tipTitleText;
    }

    /**
     * Setters store whatever they are given, null included, with no range or format checks; any
     * validation rests with the caller.
     */
    public void setStatisticsId(final Long statisticsId) {
        this.statisticsId = statisticsId;
    }

    public void setConfigId(final Long configId) {
        this.configId = configId;
    }

    public void setConfigType(final String configType) {
        this.configType = configType;
    }

    public void setWarningNum(final Integer warningNum) {
        this.warningNum = warningNum;
    }

    public void setControlNum(final Integer controlNum) {
        this.controlNum = controlNum;
    }

    public void setRecoveryNum(final Integer recoveryNum) {
        this.recoveryNum = recoveryNum;
    }

    public void setConfigUserId(final Long configUserId) {
        this.configUserId = configUserId;
    }

    public void setConfigUserAccount(final String configUserAccount) {
        this.configUserAccount = configUserAccount;
    }

    public void setConfigUserName(final String configUserName) {
        this.configUserName = configUserName;
    }

    public void setConfigOrgId(final Long configOrgId) {
        this.configOrgId = configOrgId;
    }

    public void setConfigOrgName(final String configOrgName) {
        this.configOrgName = configOrgName;
    }

    public void setCurrentOverdueNum(final Integer currentOverdueNum) {
        this.currentOverdueNum = currentOverdueNum;
    }

    public void setCurrentCreditNum(final Integer currentCreditNum) {
        this.currentCreditNum = currentCreditNum;
    }

    public void setOrderCreditAmount(final BigDecimal orderCreditAmount) {
        this.orderCreditAmount = orderCreditAmount;
    }

    public void setOrderOverdueAmount(final BigDecimal orderOverdueAmount) {
        this.orderOverdueAmount = orderOverdueAmount;
    }

    public void setCurrentUserControlStatus(final String currentUserControlStatus) {
        this.currentUserControlStatus = currentUserControlStatus;
    }

    public void setCurrentUserControlStatusStr(final String currentUserControlStatusStr) {
        this.currentUserControlStatusStr = currentUserControlStatusStr;
    }

    public void setTipTitle(final String tipTitle) {
        this.tipTitle = tipTitle;
    }

    public void setTipTitleText(final String tipTitleText) {
        this.tipTitleText = tipTitleText;
    }

    /**
     * Lists only the fields declared here, in declaration order, with null printed as "null"; the
     * inherited response fields do not appear because the parent's toString is not called.
     */
    @Override
    public String toString() {
        return "FscOrderUserOverdueControlConfigQryAbilityRspBO(statisticsId=" + this.getStatisticsId() + ", configId=" + this.getConfigId() + ", configType=" + this.getConfigType() + ", warningNum=" + this.getWarningNum() + ", controlNum=" + this.getControlNum() + ", recoveryNum=" + this.getRecoveryNum() + ", configUserId=" + this.getConfigUserId() + ", configUserAccount=" + this.getConfigUserAccount() + ", configUserName=" + this.getConfigUserName() + ", configOrgId=" + this.getConfigOrgId() + ", configOrgName=" + this.getConfigOrgName() + ", currentOverdueNum=" + this.getCurrentOverdueNum() + ", currentCreditNum=" + this.getCurrentCreditNum() + ", orderCreditAmount=" + this.getOrderCreditAmount() + ", orderOverdueAmount=" + this.getOrderOverdueAmount() + ", currentUserControlStatus=" + this.getCurrentUserControlStatus() + ", currentUserControlStatusStr=" + this.getCurrentUserControlStatusStr() + ", tipTitle=" + this.getTipTitle() + ", tipTitleText=" + this.getTipTitleText() + ")";
    }
}
