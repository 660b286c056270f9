/*
 * Serializable after-sale line that pairs a purchase item number, quantity and amount with a sale
 * item number, quantity and amount. refSeq holds a Long sequence reference.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class AfterSaleDetail implements Serializable {

    private static final long serialVersionUID = 414455725130526046L;

    private Long purchaseItemNo;

    private BigDecimal purchaseQuantity;

    private BigDecimal purchaseAmount;

    private Long saleItemNo;

    private BigDecimal saleQuantity;

    private BigDecimal saleAmount;

    private Long refSeq;
}
