/*
 * One line item of a bill apply in the plain form. It holds sku, spec, model and unit, quantities
 * and prices, tax rate and tax amounts, settle rate, and order, inspection and purchase order
 * links. @Data supplies accessors and equality, and BigDecimal fields compare with their scale.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class BusiQueryDetailBillApplyInfoItemRspBO implements Serializable {

    private static final long serialVersionUID = 8992127791293339134L;

    /**
     * amountApply is a separate field from amountApplied further down. The names differ only by a
     * suffix, so confirm which one a mapper reads or writes.
     */
    private BigDecimal amountApply;

    private String extOrderId;

    private String skuName;

    /**
     * 规格
     */
    private String spec;

    /**
     * 型号
     */
    private String model;

    private String unitName;

    private BigDecimal quantity;

    private BigDecimal saleUnitPrice;

    private BigDecimal amount;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    private Long taxCatCode;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private Long seq;

    /**
     * quantityApply is likewise distinct from quantityApplied and quantitySale, and nothing here
     * links them.
     */
    private BigDecimal quantityApply;

    private Long orderId;

    /**
     * inspectionId is a Long here but a String in the invoice detail BO, so moving it between the
     * two needs a conversion.
     */
    private Long inspectionId;

    private String saleOrderCode;

    /**
     * 销售单名称
     */
    private String saleOrderName;

    private String saleContractCode;

    private Long unitId;

    private String applyNo;

    private String itemStatus;

    private Long itemNo;

    /**
     * 图号
     */
    private String figureNo;

    private Long skuId;

    private Integer refundLock;

    private Long purchaseOrderId;

    private Long purchaseItemNo;

    private BigDecimal quantityApplied;

    private BigDecimal amountApplied;

    /**
     * 结算比例
     */
    private BigDecimal settleRate;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    private String childApplyNo;

    private BigDecimal quantitySale;

    private BigDecimal saleUnitPriceSale;

    private String unitNameSale;

    private BigDecimal amtSum;

    private BigDecimal commDealServiceFee;
}
