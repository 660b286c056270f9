/*
 * Serializable bean for one outbound-stock line: item and SKU identity, quantity, unit price, tax
 * rate and amounts, plus invoice and inspection links, via Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class OutstockDetail implements Serializable {

    private static final long serialVersionUID = 263413017529074150L;

    private Long seq;

    private BigDecimal quantity;

    private String outstockNo;

    private String invoiceNo;

    /**
     * amount, untaxAmt and taxAmt are set independently; nothing in this class keeps amount equal
     * to untaxAmt plus taxAmt.
     */
    private BigDecimal amount;

    private BigDecimal untaxAmt;

    private BigDecimal taxAmt;

    private Long inspectionId;

    private String unitName;

    private Long purchaseItemNo;

    private Long itemNo;

    private String skuName;

    private String spec;

    private String model;

    private BigDecimal saleUnitPrice;

    private BigDecimal taxRate;

    private Date outstockDate;

    private Long skuId;

    private String invoiceCode;
}
