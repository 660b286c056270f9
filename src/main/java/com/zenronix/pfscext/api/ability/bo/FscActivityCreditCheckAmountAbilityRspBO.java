/*
 * Response holding three credit figures, the total granted, used and available amounts, each a
 * BigDecimal; equality also covers the base response's fields through callSuper = true.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * @Description: 查询活动剩余收益场景额度响应报文
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscActivityCreditCheckAmountAbilityRspBO extends PfscExtRspBaseBO {

    /**
     * Serialization version for this class, independent of the request's.
     */
    private static final long serialVersionUID = -4678524004022201884L;

    /**
     * 授信的总额度
     */
    private BigDecimal creditAmount;

    /**
     * 使用额度
     */
    private BigDecimal usedAmount;

    /**
     * 可用额度
     */
    private BigDecimal balanceAmount;
}
