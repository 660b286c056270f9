/*
 * Serializable flat record of a purchase order line: item, spec, unit, quantity, price, invoice
 * number, code and date, tax rate and tax-split amounts.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayItemInfoExt implements Serializable {

    private static final long serialVersionUID = 873736600591655516L;

    private String purchaseOrderCode;

    private Long itemNo;

    private String itemName;

    private String spec;

    private String unitName;

    /**
     * BigDecimal keeps quantities and money exact here, unlike the Double amounts in the
     * invoice-platform objects.
     */
    private BigDecimal quantity;

    private BigDecimal purchaseUnitPrice;

    private Long seq;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;

    private Long skuId;

    private BigDecimal taxRate;

    private BigDecimal amount;

    private BigDecimal realQuantity;

    private BigDecimal realAmount;

    private BigDecimal realTaxrate;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal priceUntax;

    private String model;

    private String figureNo;
}
