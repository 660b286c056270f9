/*
 * Carries the result of a paged credit-company query. Rows of FscCreditCompanyInfoBO go to the
 * generic page base, and five BigDecimal totals sit beside them for the caller to read.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * 信控单位分页查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditCompanyQryAbilityRspBO extends PfscExtRspPageBaseBO<FscCreditCompanyInfoBO> {

    /**
     * Fixed serial version; with callSuper true, equals and hashCode also compare the page base's
     * fields, so two results with equal totals but different rows differ.
     */
    private static final long serialVersionUID = 4547651924445703292L;

    /**
     * 授信总额
     */
    private BigDecimal creditAmountAll;

    /**
     * 已使用额度
     */
    private BigDecimal usedAmountAll;

    /**
     * 可用额度
     */
    private BigDecimal balanceAmountAll;

    /**
     * 逾期总额
     */
    private BigDecimal currentOverdueAmountAll;

    /**
     * 当期总罚息
     */
    private BigDecimal currentPenaltyAmountAll;
}
