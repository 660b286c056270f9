/*
 * Serializable bean for a receipt line: entry number and date, order number, SKU, quantity, unit
 * price, tax percent and taxed, untaxed and tax amounts.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class ReceiptInfoPO implements Serializable {

    private static final long serialVersionUID = 403801704375471929L;

    private BigDecimal taxAmt;

    private Date entryDate;

    private String entryNo;

    private Long orderNo;

    private BigDecimal quantity;

    private BigDecimal notTaxAmt;

    private Long skuId;

    private BigDecimal purchaseUnitPrice;

    private BigDecimal taxPercent;

    private BigDecimal amount;
}
