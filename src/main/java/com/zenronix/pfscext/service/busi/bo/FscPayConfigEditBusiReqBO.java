/*
 * Carries the input for editing a payment rule: its id, business type, class and mode codes,
 * ratio, day and amount settings, and its payment channels, together with the fields inherited
 * from the request base class.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates getters, setters and toString, and equals and hashCode also compare the
 * inherited base fields, so two requests with equal rule fields but different base fields are not
 * equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigEditBusiReqBO extends PfscExtReqBaseBO {
    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = -8495519719895735837L;
    //付款规则id
    private Long payConfigId;
    // 付款业务类型
    private String payBusiType;
    // 付款规则大类
    private String paySubClass;
    // 付款规则小类
    private String paySubType;
    // 付款规则模式
    private String payConfigMode;
    // 账期类型
    private String payType;
    // 预付比例
    private BigDecimal downPaymentRatio;
    //首验比例
    private BigDecimal checkPaymentRatio;
    // 自定义付款节点规则
    private Integer payNodeRule;
    // 固定天数
    private Integer paymentDays;
    // 延迟付款天数
    private Integer delayDays;
    // 授信金额
    private BigDecimal creditAmount;
    // 占用预警金额
    private BigDecimal usedWarningAmount;
    // 逾期起算金额
    private BigDecimal overdueStartAmount;
    // 逾期预警比例
    private BigDecimal overdueWarningRatio;
    // 逾期管控比例
    private BigDecimal overdueControlRatio;
    // 逾期恢复比例
    private BigDecimal overdueRecoveryRatio;
    // 逾期指标比例
    private BigDecimal overdueIndexRatio;
    // 逾期预警指标
    private BigDecimal overdueWarningIndex;
    // 逾期管控指标
    private BigDecimal overdueControlIndex;
    // 逾期恢复指标
    private BigDecimal overdueRecoveryIndex;
    // 付款规则支付渠道
    private List<FscPayConfigChannelBO> payConfigChannels;
}
