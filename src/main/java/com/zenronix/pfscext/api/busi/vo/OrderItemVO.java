/*
 * Holds one order item as a Serializable Lombok bean; totalAmt and sumTaxPrice are stored as set,
 * not computed from quantity and salePrice.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrderItemVO implements Serializable {

    private static final long serialVersionUID = -2671182762499261171L;

    private BigDecimal sumTaxPrice;

    private String itemName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    private String unit;

    private Long unitId;

    private BigDecimal quantity;

    private BigDecimal salePrice;

    private BigDecimal totalAmt;

    private Long skuId;
}
