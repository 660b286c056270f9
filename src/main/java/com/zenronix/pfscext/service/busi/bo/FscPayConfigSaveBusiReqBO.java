/*
 * Request data for saving a pay configuration. It holds type and mode codes, payment ratios and
 * day counts, credit and overdue thresholds and indexes, and a list of channel entries. Lombok
 * @Data generates the getters, setters and toString, and @EqualsAndHashCode(callSuper = true)
 * makes equality and hashing also include the fields inherited from the base request.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSaveBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -268463044685044983L;

    /**
     * Boxed Long, so it stays null when the caller does not supply it.
     */
    private Long versionNo;
    /**
     * 支付业务类型  财务中心类型
     */
    private String payBusiType;
    /**
     * Plain String with no validation applied here, like the other type and mode codes.
     */
    private String paySubClass;
    /**
     * 支付类型
     */
    private String paySubType;
    /**
     * 配置方式
     */
    private String payConfigMode;
    /**
     * 支付方式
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
     * 付款周期
     */
    private Integer paymentDays;
    /**
     * 顺延期
     */
    private Integer delayDays;
    /**
     * Amounts and ratios use BigDecimal, so decimal values are held exactly; this class checks no
     * range or sign.
     */
    private BigDecimal creditAmount;
    /**
     * 已用预警金额
     */
    private BigDecimal usedWarningAmount;
    private BigDecimal overdueStartAmount;
    /**
     * 逾期预警比率
     */
    private BigDecimal overdueWarningRatio;
    /**
     * 逾期控付比率
     */
    private BigDecimal overdueControlRatio;
    /**
     * 逾期恢复比率
     */
    private BigDecimal overdueRecoveryRatio;
    /**
     * 逾期指数比率
     */
    private BigDecimal overdueIndexRatio;
    /**
     * 逾期预警指数
     */
    private BigDecimal overdueWarningIndex;
    /**
     * 逾期控付指数
     */
    private BigDecimal overdueControlIndex;
    /**
     * 逾期恢复指数
     */
    private BigDecimal overdueRecoveryIndex;

    /**
     * 账期渠道
     */
    private List<FscPayConfigChannelBO> payConfigChannels;
}
