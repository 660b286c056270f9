/*
 * Flattens one pay configuration in full. It carries identity (config id, parent id, version),
 * classification codes paired with Str text, the paying organisation and user, and Integer counts
 * of organisation, agreement and link exceptions. Payment terms, lineage-wide credit amounts,
 * overdue thresholds as ratio and index triples, and current control status, tags and overdue
 * measurements follow. The remaining blocks hold agreement details (names, numbers, supplier,
 * project, type and variety codes with text), contract details, audit fields and the channel list.
 * payConfigType has no Str partner here, while FscPayConfigInfoBO has one, so code that copies
 * between them must not expect it. Money and ratio fields are BigDecimal.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 支付配置详情查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigInfoQryAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serial version. With callSuper true, equals and hashCode combine the response base
     * fields with every field below, the channel list compared element by element. Because
     * BigDecimal equals is scale-sensitive, two responses whose amounts differ only in scale, such
     * as 100.0 against 100.00, compare unequal. All count, flag and id fields are boxed, so an
     * absent exception count arrives as null rather than 0, and callers must check for null before
     * doing arithmetic on it.
     */
    private static final long serialVersionUID = -3620287591182697684L;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 父id
     */
    private Long parentConfigId;

    /**
     * 版本号
     */
    private Long versionNo;

    /**
     * 付款业务大类
     */
    private String payBusiType;

    /**
     * 付款业务大类描述
     */
    private String payBusiTypeStr;

    /**
     * 付款业务小类
     */
    private String paySubClass;

    /**
     * 付款业务小类描述
     */
    private String paySubClassStr;

    /**
     * 付款业务细类
     */
    private String paySubType;

    /**
     * 付款业务细类描述
     */
    private String paySubTypeStr;

    /**
     * 付款配置模式
     */
    private String payConfigMode;

    /**
     * 付款配置模式描述
     */
    private String payConfigModeStr;

    /**
     * 配置类型
     */
    private String payConfigType;

    /**
     * 周期使用标识
     */
    private Integer payUsedPeriodFlag;

    /**
     * 周期使用标识描述
     */
    private String payUsedPeriodFlagStr;

    /**
     * 付款配置组织id
     */
    private Long payOrgId;

    /**
     * 付款配置组织
     */
    private String payOrgName;

    /**
     * 付款配置组织路径
     */
    private String payOrgPath;

    /**
     * 付款配置人员id
     */
    private Long payUserId;

    /**
     * 付款配置人员
     */
    private String payUserName;

    /**
     * 允许配置例外标识
     */
    private Integer payAllowExceptionFlag;

    /**
     * 允许配置例外标识描述
     */
    private String payAllowExceptionFlagStr;

    /**
     * 例外配置组织数量
     */
    private Integer exceptionOrgNum;

    /**
     * 例外配置协议数量
     */
    private Integer exceptionAgrNum;

    /**
     * 例外配置连接数量
     */
    private Integer exceptionConnNum;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 付款类型描述
     */
    private String payTypeStr;

    /**
     * 预付比例
     */
    private BigDecimal downPaymentRatio;

    /**
     * 验收款比例
     */
    private BigDecimal checkPaymentRatio;

    /**
     * 付款节点规则
     */
    private Integer payNodeRule;

    /**
     * 付款节点规则描述
     */
    private String payNodeRuleStr;

    /**
     * 单据周期内付款天数
     */
    private Integer paymentDays;

    /**
     * 延期付款天数
     */
    private Integer delayDays;

    /**
     * 授信金额（血缘关系内授信金额）
     */
    private BigDecimal creditAmount;

    /**
     * 本周期已用金额（血缘关系内本期已用总额）
     */
    private BigDecimal usedAmount;

    /**
     * 本周期剩余可用金额（血缘关系内本期剩余可用总额）
     */
    private BigDecimal balanceAmount;

    /**
     * 授信使用预警金额（血缘关系内授信使用预警金额）
     */
    private BigDecimal usedWarningAmount;

    /**
     * 逾期起算金额（血缘关系内逾期起算金额）
     */
    private BigDecimal overdueStartAmount;

    /**
     * 逾期预警百分比（血缘关系内逾期预警百分比）
     */
    private BigDecimal overdueWarningRatio;

    /**
     * 逾期管控百分比（血缘关系内逾期管控百分比）
     */
    private BigDecimal overdueControlRatio;

    /**
     * 逾期解控百分比（血缘关系内逾期解控百分比）
     */
    private BigDecimal overdueRecoveryRatio;

    /**
     * 逾期指数齿段（血缘关系内逾期指数齿段）
     */
    private BigDecimal overdueIndexRatio;

    /**
     * 预警逾期指数（血缘关系内预警逾期指数）
     */
    private BigDecimal overdueWarningIndex;

    /**
     * 管控逾期指数（血缘关系内管控逾期指数）
     */
    private BigDecimal overdueControlIndex;

    /**
     * 解控逾期指数（血缘关系内解控逾期指数）
     */
    private BigDecimal overdueRecoveryIndex;

    /**
     * 当前组织管控状态（血缘关系内当前组织管控状态）
     */
    private String currentOrgControlStatus;

    /**
     * 当前组织管控状态（血缘关系内当前组织管控状态）描述
     */
    private String currentOrgControlStatusStr;

    /**
     * 当前组织管控标签（血缘关系内当前组织管控标签）
     */
    private String currentOrgControlTag;

    /**
     * 当前组织预警标签（血缘关系内当前组织预警标签）
     */
    private String currentOrgWarningTag;

    /**
     * 当前逾期单据占比（血缘关系内当前逾期单据占比）
     */
    private BigDecimal currentOverdueRatio;

    /**
     * 当前逾期单据总金额（血缘关系内当前逾期单据总金额）
     */
    private BigDecimal currentOverdueAmount;

    /**
     * 当前预估罚息总额（血缘关系内当前预估罚息总额）
     */
    private BigDecimal currentPenaltyAmount;

    /**
     * 当前逾期指数（血缘关系内当前逾期指数）
     */
    private BigDecimal currentOverdueIndex;

    /**
     * 协议名称
     */
    private String payAgrName;

    /**
     * 协议编号
     */
    private String payAgrNo;

    /**
     * 协议id
     */
    private Long payAgrId;

    /**
     * 电子协议编号
     */
    private String payAgrEcpNo;

    /**
     * 签约单位编号
     */
    private String payAgrOrgNo;

    /**
     * 供应商名称（甲方单位名称）
     */
    private String payAgrSupName;

    /**
     * 供应商id（甲方单位id）
     */
    private Long payAgrSupId;

    /**
     * 项目名称
     */
    private String payAgrProName;

    /**
     * 框架协议类型
     */
    private Integer agreementType;

    /**
     * 框架协议类型str
     */
    private String agreementTypeStr;

    /**
     * 协议品种
     */
    private Integer agreementVariety;

    /**
     * 协议品种str
     */
    private String agreementVarietyStr;

    /**
     * 项目id
     */
    private Long payAgrProId;

    /**
     * 合同名称
     */
    private String payContractName;

    /**
     * 合同编号
     */
    private String payContractNo;

    /**
     * 合同id
     */
    private Long payContractId;

    /**
     * 合同签约单位名称
     */
    private String payContractSignOrgName;

    /**
     * 合同签约单位id
     */
    private Long payContractSignOrgId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 更新人id
     */
    private Long updateUserId;

    /**
     * 更新人名称
     */
    private String updateUserName;

    /**
     * 备注
     */
    private String remark;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 删除标识
     */
    private Integer deleteFlag;

    /**
     * 支付渠道配置
     */
    private List<FscPayConfigChannelBO> payConfigChannels;
}
