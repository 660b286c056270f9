/*
 * Flat row of one sale item prepared for export, joining order, inspection, product and
 * tax-category keys with unit price, quantity and the untaxed, tax and total amounts as
 * BigDecimal.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class SaleItemInfoExportVO implements Serializable {

    private static final long serialVersionUID = 526735630308494569L;

    private String applyNo;

    private Long itemNo;

    private Long seq;

    private Long purchaseOrderId;

    private String skuName;

    private Long skuId;

    private Long inspectionId;

    private BigDecimal saleUnitPrice;

    private BigDecimal quantity;

    private String unitName;

    private Long orderId;

    /**
     * A String here, whereas SaleItemInfoExtVO holds the tax category code as a Long.
     */
    private String taxCatCode;

    private String spec;

    private String model;

    private String figureNo;

    private BigDecimal unTaxAmt;

    private BigDecimal amount;

    private BigDecimal taxAmt;

    private BigDecimal taxRate;
}
