/*
 * Serializable bean pairing an order ID string with a BigDecimal amount, so the amount keeps exact
 * decimal precision instead of binary floating point.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 对账订单明细
 */
@Data
public class PayReconciliationDetailVO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 3758329261096729556L;

    /**
     * 订单号
     */
    private String orderId;

    /**
     * 订单金额
     */
    private BigDecimal orderPrice;
}
