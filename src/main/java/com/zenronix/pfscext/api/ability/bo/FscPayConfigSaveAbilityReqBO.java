/*
 * Request carrying a full payment configuration to be saved. operationType chooses between adding
 * and changing, and versionNo and payConfigId carry the record's version and id. The remaining
 * fields describe the rule: classification codes, mode and type, prepayment and acceptance ratios
 * as BigDecimal, payment node and day counts, credit and warning amounts, overdue ratio thresholds
 * and index values, and a list of FscPayConfigChannelBO channel settings. Nothing here validates
 * ranges or how the ratios relate, and Lombok equality includes the inherited fields.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 支付配置保存入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSaveAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serialization id; altering it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 2092836786421799644L;

    /**
     * 操作类型：1-新增 2-修改
     */
    private String operationType;

    /**
     * 版本号
     */
    private Long versionNo;

    /**
     * 付款配置id
     */
    private Long payConfigId;

    /**
     * 付款业务大类
     */
    private String payBusiType;

    /**
     * 付款业务小类
     */
    private String paySubClass;

    /**
     * 付款业务细类
     */
    private String paySubType;

    /**
     * 付款配置模式
     */
    private String payConfigMode;

    /**
     * 付款类型
     */
    private String payType;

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
     * 单据周期内付款天数
     */
    private Integer paymentDays;

    /**
     * 延期付款天数
     */
    private Integer delayDays;

    /**
     * 授信金额
     */
    private BigDecimal creditAmount;

    /**
     * 授信使用预警金额
     */
    private BigDecimal usedWarningAmount;

    /**
     * 逾期起算金额
     */
    private BigDecimal overdueStartAmount;

    /**
     * 逾期预警百分比
     */
    private BigDecimal overdueWarningRatio;

    /**
     * 逾期管控百分比
     */
    private BigDecimal overdueControlRatio;

    /**
     * 逾期解控百分比
     */
    private BigDecimal overdueRecoveryRatio;

    /**
     * 逾期指数齿段
     */
    private BigDecimal overdueIndexRatio;

    /**
     * 预警逾期指数
     */
    private BigDecimal overdueWarningIndex;

    /**
     * 管控逾期指数
     */
    private BigDecimal overdueControlIndex;

    /**
     * 解控逾期指数
     */
    private BigDecimal overdueRecoveryIndex;

    /**
     * 支付渠道配置
     */
    private List<FscPayConfigChannelBO> payConfigChannels;
}
