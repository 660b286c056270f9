/*
 * Carries the answer to a query for one order: its id and the amount it currently holds in use, as
 * a BigDecimal, with Lombok accessors.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

@EqualsAndHashCode(callSuper = true)
@Data
public class FscOrderCreditUsedAmountQryAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 7665793288552010815L;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 占用金额
     */
    private BigDecimal usedAmount;
}
