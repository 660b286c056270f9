/*
 * Carries one supplier pay-term configuration row for list responses: its ID and parent ID,
 * business type, class, subtype and strategy codes, each beside a String companion field, plus
 * credit limit, opening used and available amounts, and current-period overdue figures. Lombok
 * generates accessors, and equals and hashCode also compare fields inherited from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 供应商准许账期配置列表BO
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscPayConfigListInfoBO extends PfscExtRspBaseBO {

    /**
     * Fixed stream version; changing it breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = -5848848262355035437L;

    /**
     * 准入配置ID
     */
    private Long payConfigId;
    /**
     * 上级准入配置ID
     */
    private Long parentConfigId;
    /**
     * Business type code; payBusiTypeStr is its String companion.
     */
    private String payBusiType;
    private String payBusiTypeStr;
    /**
     * 账期分类
     */
    private String paySubClass;
    /**
     * paySubClassStr is the String companion of the pay-term class.
     */
    private String paySubClassStr;
    /**
     * Subtype code, paired with paySubTypeStr.
     */
    private String paySubType;
    private String paySubTypeStr;
    /**
     * 账期策略
     */
    private String payConfigType;
    /**
     * 账期策略名称
     */
    private String payConfigTypeStr;
    /**
     * 累计借款（元）上限
     */
    private BigDecimal creditAmount;
    /**
     * 供应商期初已用账期额度
     */
    private BigDecimal usedAmount;
    /**
     * 供应商期初可用账期额度
     */
    private BigDecimal balanceAmount;
    /**
     * 逾期超时认定账期（当期）
     */
    private BigDecimal currentOverdueRatio;
    /**
     * 逾期超时指标（当期）
     */
    private BigDecimal currentOverdueAmount;
    /**
     * 逾期超时处罚金（当期）
     */
    private BigDecimal currentPenaltyAmount;
    /**
     * 逾期超时次数指标（当期）
     */
    private BigDecimal currentOverdueIndex;

}
