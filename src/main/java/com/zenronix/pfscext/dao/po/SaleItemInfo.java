/*
 * Serializable @Data view of one sale order line. It holds the order and contract codes, the SKU
 * description, unit, quantity, unit price, tax category and rate, and amounts. It also tracks
 * invoicing progress through applyNo, childApplyNo, quantityApplied and amountApplied, and links
 * back to a purchase order line.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class SaleItemInfo implements Serializable {

    private static final long serialVersionUID = 880009731297250663L;

    private Long orderId;

    private Long inspectionId;

    private String saleOrderCode;

    private String saleOrderName;

    private String saleContractCode;

    private Long unitId;

    private String applyNo;

    private String itemStatus;

    private Long itemNo;

    private String unitName;

    private BigDecimal quantity;

    private Long taxCatCode;

    private BigDecimal taxRate;

    private BigDecimal amount;

    private String skuName;

    private String spec;

    private String model;

    private String figureNo;

    private Long skuId;

    private Long seq;

    /**
     * refundLock is an Integer, so a missing value stays null instead of defaulting to 0.
     */
    private Integer refundLock;

    private Long purchaseOrderId;

    private Long purchaseItemNo;

    private BigDecimal quantityApplied;

    private BigDecimal amountApplied;

    private BigDecimal settleRate;

    private BigDecimal saleUnitPrice;

    private BigDecimal taxAmt;

    private BigDecimal untaxAmt;

    private String childApplyNo;

    /**
     * The *Sale fields hold a second quantity, unit price and unit name next to quantity,
     * saleUnitPrice and unitName, and nothing here converts between the two sets.
     */
    private BigDecimal quantitySale;

    private BigDecimal saleUnitPriceSale;

    private String unitNameSale;

    private BigDecimal amtSum;

    private BigDecimal commDealServiceFee;
}
