/*
 * Holds a single BigDecimal amount; Lombok @Data generates its accessors, equals, hashCode and
 * toString, and the class implements Serializable.
 */
package com.zenronix.pfscext.dao.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class PayPurchaseOrderSumVO implements Serializable {
    private static final long serialVersionUID = -2322167761003699801L;
    private BigDecimal orderAmtCount;
}
