/*
 * Holds one detail row of a bill download sent to ERP. The row carries the source document and
 * line identifiers, the quantity, the unit prices and amounts with and without tax, and the total.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from all of these fields.
 */
@Data
public class BillDownloadPushErpInfo implements Serializable {
    private static final long serialVersionUID = 3125457254450963028L;

    // 账单/验收单编号
    private String srcDocNo;

    // 商品行编号
    private String srcorderitemid;

    // 物品数量
    private BigDecimal qty;

    // 商品单价-含税
    private BigDecimal taxPrice;

    // 商品单价-不含税
    private BigDecimal noTaxPrice;

    // 商品金额-含税
    private BigDecimal taxMoney;

    // 商品金额-不含税
    private BigDecimal noTaxMoney;

    // 价税合计
    private BigDecimal totalMoney;

    // 订单line id
    private String orderitemid;
}
