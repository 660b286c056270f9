/*
 * Serializable bean holding an order count and order amount, with Lombok-generated accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class ReconcilitionSubmitInvoicePO implements Serializable {

    private static final long serialVersionUID = 712364868545657790L;

    private Integer orderNum;

    private BigDecimal orderAmt;
}
