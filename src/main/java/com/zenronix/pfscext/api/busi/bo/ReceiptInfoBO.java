/*
 * Serializable holder of one receipt line's quantity, amounts, tax rate, unit price, SKU and entry
 * data, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

import java.io.Serializable;

@Data
public class ReceiptInfoBO implements Serializable {

    private static final long serialVersionUID = -692113583218724633L;

    /**
     * Integer here while every amount in this class is BigDecimal, so a fractional quantity cannot
     * be stored.
     */
    private Integer quantity;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private Date entryDate;

    private String entryNo;

    private Long orderNo;

    private BigDecimal notTaxAmt;

    private Long skuId;

    private BigDecimal purchaseUnitPrice;

    private BigDecimal taxPercent;

    private BigDecimal amount;
}
