/*
 * Holds one change-log record of a payment configuration as a plain serializable data carrier: who
 * recorded the change, when and why, plus a snapshot of the configuration's settings, credit
 * amounts, overdue thresholds and indices, current control status, and its payment channels. Many
 * settings appear twice, as a raw code and a matching "Str" display field. No code here links a
 * code to its display text or keeps balanceAmount equal to creditAmount minus usedAmount, so
 * whoever fills the object must set both.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, a no-argument constructor, toString, equals and hashCode over
 * every field, so two records are equal only when all fields match, including the channel list,
 * which is compared through the list's own equals.
 */
@Data
public class FscPayConfigChangeLogDetailRecordInfoBO implements Serializable {

    /**
     * Fixing the version keeps instances serialized before a field is added or removed readable,
     * because Java checks this value on deserialization; changing it makes those older serialized
     * forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6116279308754035149L;
    /**
     * Like every boxed Long, Integer and BigDecimal field in this class, this stays null until
     * set, so callers must handle null instead of zero.
     */
    private Long payConfigHisId;

    //付款配置履历ID
    private Long payLogId;

    //付款配置履历标识
    private String payLogFlag;

    //记录时间
    private Date recordTime;

    //记录人ID
    private Long recordUserId;

    //记录账号
    private String recordAccount;

    //记录人名称
    private String recordUserName;

    //变更原因
    private String recordReason;

    //付款配置ID
    private Long payConfigId;

    //父付款配置ID
    private Long parentConfigId;

    // 付款业务类型
    private String payBusiType;

    // 付款业务类型（字符串）
    private String payBusiTypeStr;

    // 付款主体分类
    private String paySubClass;

    // 付款主体分类（字符串）
    private String paySubClassStr;

    // 付款主体名称
    private String paySubType;

    // 付款主体名称（字符串）
    private String paySubTypeStr;

    // 付款配置模式
    private String payConfigMode;

    // 付款配置模式（字符串）
    private String payConfigModeStr;

    // 付款配置类型
    private String payConfigType;

    // 账期是否生效
    private Integer payUsedPeriodFlag;

    // 账期是否生效（字符串）
    private String payUsedPeriodFlagStr;

    // 付款模式
    private String payType;

    // 付款模式（字符串）
    private String payTypeStr;

    // 是否允许付款异常核算
    private Integer payAllowExceptionFlag;

    // 是否允许付款异常核算（字符串）
    private String payAllowExceptionFlagStr;

    // 付款机构ID
    private Long payOrgId;

    // 付款机构名称
    private String payOrgName;

    // 付款机构全路径
    private String payOrgPath;

    // 付款人ID
    private Long payUserId;

    // 付款人名称
    private String payUserName;

    // 预付比例
    private BigDecimal downPaymentRatio;

    // 验收付款比例
    private BigDecimal checkPaymentRatio;

    // 付款节点规则
    private Integer payNodeRule;

    // 付款节点规则（字符串）
    private String payNodeRuleStr;

    // 账期天数
    private Integer paymentDays;

    // 顺延天数
    private Integer delayDays;

    // 授信额度
    private BigDecimal creditAmount;

    // 已使用额度
    private BigDecimal usedAmount;

    // 剩余额度
    private BigDecimal balanceAmount;

    // 额度预警金额
    private BigDecimal usedWarningAmount;

    // 逾期起算金额
    private BigDecimal overdueStartAmount;

    // 逾期预警比例
    private BigDecimal overdueWarningRatio;

    // 逾期管控比例
    private BigDecimal overdueControlRatio;

    // 逾期恢复比例
    private BigDecimal overdueRecoveryRatio;

    // 逾期指数比例
    private BigDecimal overdueIndexRatio;

    // 逾期预警时点指数
    private BigDecimal overdueWarningIndex;

    // 逾期管控时点指数
    private BigDecimal overdueControlIndex;

    // 逾期恢复时点指数
    private BigDecimal overdueRecoveryIndex;

    // 当前组织用户管控状态
    private String currentOrgControlStatus;

    // 当前组织用户管控状态
    private String currentOrgControlStatusStr;

    // 当前组织管控标签
    private String currentOrgControlTag;

    // 当前组织管控标签（字符串）
    private String currentOrgControlTagStr;

    // 当前组织预警标签
    private String currentOrgWarningTag;

    // 当前组织预警标签（字符串）
    private String currentOrgWarningTagStr;

    // 当前组织标签（字符串）
    private String currentOrgTagStr;

    // 当前逾期比例
    private BigDecimal currentOverdueRatio;

    // 当前逾期金额
    private BigDecimal currentOverdueAmount;

    // 当前罚息金额
    private BigDecimal currentPenaltyAmount;

    // 当前逾期指数
    private BigDecimal currentOverdueIndex;

    //  付款渠道
    private List<FscPayConfigChannelBO> payConfigChannels;

    //  付款渠道展示
    private String payChannelsStr;

    //  付款方式展示
    private String payMethodsStr;

}
