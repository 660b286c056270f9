/*
 * One line of a payable invoice: which invoice, order, inspection and product it belongs to, plus
 * quantity, unit, untaxed and taxed unit prices, tax rate and the untaxed, tax and total amounts
 * as BigDecimal.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayInvoiceDetailBO implements Serializable {

    private static final long serialVersionUID = 65074300779700934L;

    private String taxId;

    private BigDecimal amount;

    private String itemName;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private BigDecimal priceUntax;

    private BigDecimal taxRate;

    private String invoiceNo;

    private Long skuId;

    private Long itemNo;

    private String orderCode;

    private Long orderId;

    private Long inspectionId;

    private String invoiceCode;

    private String itemUnit;

    private BigDecimal quantity;

    private String extSkuId;

    /**
     * Spec and model share one field here, whereas PayItemInfoBO keeps spec and model apart.
     */
    private String specOrModel;

    private String electronicInvoiceName;

    private BigDecimal priceIntax;

    private Date invoiceDate;
}
