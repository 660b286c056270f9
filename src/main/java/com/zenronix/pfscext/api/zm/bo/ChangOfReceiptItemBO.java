/*
 * Holds one item line of an invoice amount change. It pairs a purchase-order item with its
 * sales-order item by number, with Long quantities, BigDecimal unit prices and the order code.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: 发票金额变更商品对账明细
 */
@Data
public class ChangOfReceiptItemBO implements Serializable {
    /**
     * Declared explicitly so Java deserialization does not depend on a computed version; it equals
     * the value in ChangeOfReceiptBO.
     */
    private static final long serialVersionUID = -2972417737404669334L;
    /**
     * 采购单明细编号
     */
    private String purchearItemNo;
    /**
     * 销售订单对应的明细编号
     */
    private String saleOrderItemNo;
    /**
     * 采购单商品原数量
     */
    private Long purchearNum;
    /**
     * 本次销售对应的商品数量
     */
    private Long saleNum;
    /**
     * 采购单价
     */
    private BigDecimal purchearAmt;
    /**
     * 销售单价
     */
    private BigDecimal saleAmt;

    /**
     * 订单编号
     */
    private String orderCode;
}
