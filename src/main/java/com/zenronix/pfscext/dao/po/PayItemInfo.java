/*
 * Serializable bean for a payable item line: SKU and item ids, quantities and units for purchase
 * and sale sides, prices, tax and settlement rates, service fee and invoice links.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

@Data
public class PayItemInfo implements Serializable {

    private static final long serialVersionUID = 580052378278462960L;

    private Long orderId;

    private Long inspectionId;

    private String purchaseOrderCode;

    private String itemName;

    private String unitName;

    private Long unitId;

    private Long seq;

    private String itemStatus;

    private BigDecimal quantity;

    private String notificationNo;

    private BigDecimal untaxAmt;

    private BigDecimal taxRate;

    private Long itemNo;

    private BigDecimal amount;

    private BigDecimal taxAmt;

    private String spec;

    private Long skuId;

    private String invoiceNo;

    private String model;

    private BigDecimal purchaseUnitPrice;

    private String figureNo;

    /**
     * Kept beside quantity, as unitNameSale and purchaseUnitPriceSale sit beside unitName and
     * purchaseUnitPrice; no conversion between the pairs happens here.
     */
    private BigDecimal quantitySale;

    private String extSkuId;

    private BigDecimal settleRate;

    private BigDecimal purchaseUnitPriceSale;

    private String unitNameSale;

    /**
     * A list of codes next to the single purchaseOrderCode; the getter returns the stored list
     * itself.
     */
    private List<String> orderCodes;

    private BigDecimal commDealServiceFeeRate;

    private BigDecimal commDealServiceFee;

    private String invoiceCode;

    private String taxId;
}
