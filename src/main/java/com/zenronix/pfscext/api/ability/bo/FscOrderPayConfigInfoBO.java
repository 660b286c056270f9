/*
 * Holds one payment configuration record as a serializable bean: identifiers, code-and-name pairs,
 * the paying organisation and settlement user, payment ratios and day counts, credit amounts,
 * overdue thresholds and current overdue state, plus four nested lists. Every field is written and
 * read only through plain accessors. No method derives one field from another or checks a value,
 * so callers own all consistency between fields. Lombok generates equals, hashCode and toString
 * over every instance field, nested lists included, so two instances are equal only when all
 * fields and list contents match. Fields can be filled in any order, and any field left unset
 * stays null.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询订单相关支付配置信息 - 子BO
 */
@EqualsAndHashCode
@ToString
public class FscOrderPayConfigInfoBO implements Serializable {

    /**
     * Fixed identifier for Java serialization. Keeping it unchanged lets forms written before a
     * field was added still deserialize, with the new field left null. Changing it makes older
     * serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1213205371299551873L;

    /**
     * 支付配置ID
     */
    private Long payConfigId;
    /**
     * 父级配置ID
     */
    private Long parentConfigId;
    /**
     * 支付业务类型编码
     */
    private String payBusiType;
    /**
     * 支付业务类型名称
     */
    private String payBusiTypeStr;

    /**
     * 订单支付类别
     */
    private String paySubClass;
    /**
     * 订单支付类别名称
     */
    private String paySubClassStr;
    /**
     * 订单支付子类型
     */
    private String paySubType;
    /**
     * 订单支付子类型名称
     */
    private String paySubTypeStr;
    /**
     * 支付方式大类
     */
    private String payClassType;
    /**
     * 组织机构ID
     */
    private Long payOrgId;
    /**
     * 组织机构名称
     */
    private String payOrgName;
    /**
     * 组织机构路径
     */
    private String payOrgPath;
    /**
     * 结算员用户ID
     */
    private Long payUserId;
    /**
     * 结算员用户名
     */
    private String payUserName;
    /**
     * 订单支付方式
     */
    private String payType;
    /**
     * 订单支付方式名称
     */
    private String payTypeStr;
    /**
     * 定金比例
     */
    private BigDecimal downPaymentRatio;
    /**
     * 验收比例
     */
    private BigDecimal checkPaymentRatio;
    /**
     * 付款节点规则
     */
    private Integer payNodeRule;
    /**
     * 付款节点规则名称
     */
    private String payNodeRuleStr;
    /**
     * 付款账期
     */
    private Integer paymentDays;
    /**
     * 付款延期天数
     */
    private Integer delayDays;
    /**
     * 额度
     */
    private BigDecimal creditAmount;
    /**
     * 已用额度
     */
    private BigDecimal usedAmount;
    /**
     * 可用额度
     */
    private BigDecimal balanceAmount;
    /**
     * 预警额度
     */
    private BigDecimal usedWarningAmount;
    /**
     * 开始计算欠费额度
     */
    private BigDecimal overdueStartAmount;
    /**
     * 欠费预警比例
     */
    private BigDecimal overdueWarningRatio;
    /**
     * 欠费管控比例
     */
    private BigDecimal overdueControlRatio;
    /**
     * 欠费解控比例
     */
    private BigDecimal overdueRecoveryRatio;
    /**
     * 欠费指数比例
     */
    private BigDecimal overdueIndexRatio;
    /**
     * 欠费预警指数
     */
    private BigDecimal overdueWarningIndex;
    /**
     * 欠费管控指数
     */
    private BigDecimal overdueControlIndex;
    /**
     * 欠费解控指数
     */
    private BigDecimal overdueRecoveryIndex;
    /**
     * 当前主体欠费状态
     */
    private String currentOrgControlStatus;
    /**
     * 当前主体欠费比例
     */
    private BigDecimal currentOverdueRatio;
    /**
     * 当前主体欠费金额
     */
    private BigDecimal currentOverdueAmount;
    /**
     * 逾期罚息金额
     */
    private BigDecimal currentPenaltyAmount;
    /**
     * 当前欠费指数
     */
    private BigDecimal currentOverdueIndex;
    /**
     * 提示信息
     */
    private List<String> tipsInfos;

    /**
     * 渠道预配信息
     */
    private List<FscPayConfigChannelBO> payConfigChannels;

    /**
     * 协议信息
     */
    private List<FscOrderPayConfigQryExcAgrInfoBO> agrInfoList;

    /**
     * 关联协议列表
     */
    private List<FscOrderPayConfigQryExcConnInfoBO> connInfoList;


    /**
     * 当前配置中不需要管控的协议ID集合
     */
    private List<Long> noControlAgrIdList;


    /**
     * Returns null until setPayConfigId is called, because nothing in this class assigns or
     * generates an identifier.
     */
    public Long getPayConfigId() {
        return payConfigId;
    }

    /**
     * Tied to payConfigId only by value; no lookup or check here confirms that the parent
     * configuration exists or differs from this one.
     */
    public Long getParentConfigId() {
        return parentConfigId;
    }

    /**
     * The code and its display name are separate fields. Setting one never updates the other, so a
     * caller that changes the code must also set payBusiTypeStr.
     */
    public String getPayBusiType() {
        return payBusiType;
    }

    public String getPayBusiTypeStr() {
        return payBusiTypeStr;
    }

    public String getPaySubClass() {
        return paySubClass;
    }

    public String getPaySubClassStr() {
        return paySubClassStr;
    }

    /**
     * Like the other code-and-name pairs, paySubType and paySubTypeStr are read and written
     * independently, and the name may be null while the code is set.
     */
    public String getPaySubType() {
        return paySubType;
    }

    public String getPaySubTypeStr() {
        return paySubTypeStr;
    }

    public String getPayClassType() {
        return payClassType;
    }

    /**
     * Returns the stored organisation identifier. payOrgName and payOrgPath are not derived from
     * it, so all three must be set together to stay in step.
     */
    public Long getPayOrgId() {
        return payOrgId;
    }

    public String getPayOrgName() {
        return payOrgName;
    }

    public String getPayOrgPath() {
        return payOrgPath;
    }

    public Long getPayUserId() {
        return payUserId;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    /**
     * Returned as stored, with no range or scale applied. Lombok's equals uses BigDecimal.equals,
     * which compares scale, so a ratio of 0.5 and one of 0.50 make otherwise identical objects
     * unequal.
     */
    public BigDecimal getDownPaymentRatio() {
        return downPaymentRatio;
    }

    public BigDecimal getCheckPaymentRatio() {
        return checkPaymentRatio;
    }

    public Integer getPayNodeRule() {
        return payNodeRule;
    }

    public String getPayNodeRuleStr() {
        return payNodeRuleStr;
    }

    /**
     * Integer wrapper: unboxing it into an int when the field was never set throws
     * NullPointerException, so check for null first.
     */
    public Integer getPaymentDays() {
        return paymentDays;
    }

    public Integer getDelayDays() {
        return delayDays;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    /**
     * Not computed from creditAmount and usedAmount. For example, with credit 100 and used 30,
     * this still returns whatever was last set, or null, rather than 70.
     */
    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public BigDecimal getUsedWarningAmount() {
        return usedWarningAmount;
    }

    public BigDecimal getOverdueStartAmount() {
        return overdueStartAmount;
    }

    public BigDecimal getOverdueWarningRatio() {
        return overdueWarningRatio;
    }

    public BigDecimal getOverdueControlRatio() {
        return overdueControlRatio;
    }

    public BigDecimal getOverdueRecoveryRatio() {
        return overdueRecoveryRatio;
    }

    public BigDecimal getOverdueIndexRatio() {
        return overdueIndexRatio;
    }

    public BigDecimal getOverdueWarningIndex() {
        return overdueWarningIndex;
    }

    public BigDecimal getOverdueControlIndex() {
        return overdueControlIndex;
    }

    public BigDecimal getOverdueRecoveryIndex() {
        return overdueRecoveryIndex;
    }

    /**
     * Plain string status with no fixed set of values enforced here; whatever the caller stored is
     * returned unchanged.
     */
    public String getCurrentOrgControlStatus() {
        return currentOrgControlStatus;
    }

    public BigDecimal getCurrentOverdueRatio() {
        return currentOverdueRatio;
    }

    public BigDecimal getCurrentOverdueAmount() {
        return currentOverdueAmount;
    }

    public BigDecimal getCurrentPenaltyAmount() {
        return currentPenaltyAmount;
    }

    public BigDecimal getCurrentOverdueIndex() {
        return currentOverdueIndex;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to it changes this object and therefore
     * its hashCode, which matters if the object is kept in a hash-based collection.
     */
    public List<String> getTipsInfos() {
        return tipsInfos;
    }

    public List<FscPayConfigChannelBO> getPayConfigChannels() {
        return payConfigChannels;
    }

    public List<FscOrderPayConfigQryExcAgrInfoBO> getAgrInfoList() {
        return agrInfoList;
    }

    public List<FscOrderPayConfigQryExcConnInfoBO> getConnInfoList() {
        return connInfoList;
    }

    /**
     * Returned as stored. It may be null, empty or hold repeated identifiers, because nothing here
     * filters or defaults it.
     */
    public List<Long> getNoControlAgrIdList() {
        return noControlAgrIdList;
    }

    /**
     * Stores the value directly with no validation; passing null clears the field.
     */
    public void setPayConfigId(Long payConfigId) {
        this.payConfigId = payConfigId;
    }

    public void setParentConfigId(Long parentConfigId) {
        this.parentConfigId = parentConfigId;
    }

    public void setPayBusiType(String payBusiType) {
        this.payBusiType = payBusiType;
    }

    public void setPayBusiTypeStr(String payBusiTypeStr) {
        this.payBusiTypeStr = payBusiTypeStr;
    }

    public void setPaySubClass(String paySubClass) {
        this.paySubClass = paySubClass;
    }

    public void setPaySubClassStr(String paySubClassStr) {
        this.paySubClassStr = paySubClassStr;
    }

    public void setPaySubType(String paySubType) {
        this.paySubType = paySubType;
    }

    public void setPaySubTypeStr(String paySubTypeStr) {
        this.paySubTypeStr = paySubTypeStr;
    }

    public void setPayClassType(String payClassType) {
        this.payClassType = payClassType;
    }

    public void setPayOrgId(Long payOrgId) {
        this.payOrgId = payOrgId;
    }

    public void setPayOrgName(String payOrgName) {
        this.payOrgName = payOrgName;
    }

    public void setPayOrgPath(String payOrgPath) {
        this.payOrgPath = payOrgPath;
    }

    public void setPayUserId(Long payUserId) {
        this.payUserId = payUserId;
    }

    public void setPayUserName(String payUserName) {
        this.payUserName = payUserName;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    /**
     * Accepts any BigDecimal, including negative values or values above one, so any range rule
     * must be applied by the caller.
     */
    public void setDownPaymentRatio(BigDecimal downPaymentRatio) {
        this.downPaymentRatio = downPaymentRatio;
    }

    public void setCheckPaymentRatio(BigDecimal checkPaymentRatio) {
        this.checkPaymentRatio = checkPaymentRatio;
    }

    public void setPayNodeRule(Integer payNodeRule) {
        this.payNodeRule = payNodeRule;
    }

    public void setPayNodeRuleStr(String payNodeRuleStr) {
        this.payNodeRuleStr = payNodeRuleStr;
    }

    public void setPaymentDays(Integer paymentDays) {
        this.paymentDays = paymentDays;
    }

    public void setDelayDays(Integer delayDays) {
        this.delayDays = delayDays;
    }

    /**
     * Setting creditAmount does not refresh usedAmount or balanceAmount. Update the three amounts
     * together to keep them consistent.
     */
    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * Changes only usedAmount; balanceAmount keeps its previous value until setBalanceAmount is
     * called.
     */
    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setUsedWarningAmount(BigDecimal usedWarningAmount) {
        this.usedWarningAmount = usedWarningAmount;
    }

    public void setOverdueStartAmount(BigDecimal overdueStartAmount) {
        this.overdueStartAmount = overdueStartAmount;
    }

    /**
     * Each overdue ratio and index is stored on its own. No ordering between the warning, control
     * and recovery values is checked.
     */
    public void setOverdueWarningRatio(BigDecimal overdueWarningRatio) {
        this.overdueWarningRatio = overdueWarningRatio;
    }

    public void setOverdueControlRatio(BigDecimal overdueControlRatio) {
        this.overdueControlRatio = overdueControlRatio;
    }

    public void setOverdueRecoveryRatio(BigDecimal overdueRecoveryRatio) {
        this.overdueRecoveryRatio = overdueRecoveryRatio;
    }

    public void setOverdueIndexRatio(BigDecimal overdueIndexRatio) {
        this.overdueIndexRatio = overdueIndexRatio;
    }

    public void setOverdueWarningIndex(BigDecimal overdueWarningIndex) {
        this.overdueWarningIndex = overdueWarningIndex;
    }

    public void setOverdueControlIndex(BigDecimal overdueControlIndex) {
        this.overdueControlIndex = overdueControlIndex;
    }

    public void setOverdueRecoveryIndex(BigDecimal overdueRecoveryIndex) {
        this.overdueRecoveryIndex = overdueRecoveryIndex;
    }

    /**
     * The status is kept apart from currentOverdueRatio and currentOverdueIndex; setting either of
     * those never changes it.
     */
    public void setCurrentOrgControlStatus(String currentOrgControlStatus) {
        this.currentOrgControlStatus = currentOrgControlStatus;
    }

    public void setCurrentOverdueRatio(BigDecimal currentOverdueRatio) {
        this.currentOverdueRatio = currentOverdueRatio;
    }

    public void setCurrentOverdueAmount(BigDecimal currentOverdueAmount) {
        this.currentOverdueAmount = currentOverdueAmount;
    }

    public void setCurrentPenaltyAmount(BigDecimal currentPenaltyAmount) {
        this.currentPenaltyAmount = currentPenaltyAmount;
    }

    public void setCurrentOverdueIndex(BigDecimal currentOverdueIndex) {
        this.currentOverdueIndex = currentOverdueIndex;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * this object, so pass a copy if that must not happen.
     */
    public void setTipsInfos(List<String> tipsInfos) {
        this.tipsInfos = tipsInfos;
    }

    /**
     * Stores the list as given. A null list and an empty list are different values to the
     * generated equals, so two otherwise identical objects differ if one holds null and the other
     * an empty list.
     */
    public void setPayConfigChannels(List<FscPayConfigChannelBO> payConfigChannels) {
        this.payConfigChannels = payConfigChannels;
    }

    /**
     * Stores the list reference as given, so the elements stay shared with the caller.
     */
    public void setAgrInfoList(List<FscOrderPayConfigQryExcAgrInfoBO> agrInfoList) {
        this.agrInfoList = agrInfoList;
    }

    /**
     * Stores the list reference as given; equality and the hash code also cover its contents.
     */
    public void setConnInfoList(List<FscOrderPayConfigQryExcConnInfoBO> connInfoList) {
        this.connInfoList = connInfoList;
    }

    /**
     * Stores the list as given. Repeated identifiers are kept and counted in equality, so lists
     * [5, 5] and [5] make the objects unequal.
     */
    public void setNoControlAgrIdList(List<Long> noControlAgrIdList) {
        this.noControlAgrIdList = noControlAgrIdList;
    }
}
