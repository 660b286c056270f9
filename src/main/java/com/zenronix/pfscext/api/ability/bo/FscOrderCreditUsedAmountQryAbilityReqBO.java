/*
 * Holds the request for an order's used credit amount, keyed by one Long order id.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单已用授信金额查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCreditUsedAmountQryAbilityReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed serial version; equality includes base fields and orderId.
     */
    private static final long serialVersionUID = -2036111926487213262L;

    /**
     * 订单ID
     */
    private Long orderId;
}
