/*
 * Serializable bean for one invoice line: item, unit, quantity, tax-exclusive and tax-inclusive
 * prices, rate and amounts, tied to an order, SKU and inspection.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class PayInvoiceDetail implements Serializable {

    private static final long serialVersionUID = 182583541131576465L;

    private String invoiceNo;

    private String itemName;

    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    /**
     * priceUntax and priceIntax are separate fields; this class derives neither from the other or
     * from taxRate.
     */
    private BigDecimal priceUntax;

    private BigDecimal taxRate;

    private String invoiceCode;

    private Long orderId;

    private Long skuId;

    private Long itemNo;

    private Long inspectionId;

    private String itemUnit;

    private BigDecimal quantity;

    private String taxId;

    private String extSkuId;

    private String specOrModel;

    private String electronicInvoiceName;

    private BigDecimal priceIntax;

    private String orderCode;

    private Date invoiceDate;
}
