/*
 * Flattens the pay configuration that applies when placing an order. It carries the config id and
 * parent link, classification codes each paired with a name, the paying organisation and
 * settlement user, and payment terms. It also carries credit amounts, overdue thresholds as
 * warning, control and recovery triples in both ratio and index form, and the subject's current
 * overdue state. Three structured lists (channels, agreements, linked agreements), tip strings and
 * agreement ids excluded from control complete it. Amounts and ratios are BigDecimal, so compare
 * them with compareTo: BigDecimal equals treats 1.0 and 1.00 as different.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 下单支付配置查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderPayConfigQryAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version. With callSuper true, equals spans the base fields plus every field
     * below, including the lists element by element. Unlike FscPayConfigInfoQryAbilityRspBO, this
     * class has no versionNo or payConfigMode field.
     */
    private static final long serialVersionUID = 3201640877151739752L;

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
}
