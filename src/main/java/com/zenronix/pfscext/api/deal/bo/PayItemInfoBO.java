/*
 * One product line of a payable, tying order, inspection, notification and invoice keys to
 * quantity, unit price, tax rate and untaxed, tax and total amounts. Quantity, price and unit
 * appear twice; quantitySale, purchaseUnitPriceSale and unitNameSale are separate values that
 * nothing here derives from the plain ones. An item can point to one invoice through invoiceNo and
 * invoiceCode and to several through invoiceNoSet; this class does not keep them consistent.
 * Equality from @Data covers every field, including the Set.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

/**
 * 应付商品明细信息
 */
@Data
public class PayItemInfoBO implements Serializable {

    private static final long serialVersionUID = -1635447301035746152L;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 采购单编号
     */
    private String purchaseOrderCode;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 单位名称
     */
    private String unitName;

    /**
     * 计量单位Id
     */
    private Long unitId;

    /**
     * 序号
     */
    private Long seq;

    /**
     * 明细状态
     */
    private String itemStatus;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 订单子项编号
     */
    private Long itemNo;

    /**
     * 金额
     */
    private BigDecimal amount;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 规格
     */
    private String spec;

    /**
     * 商品ID
     */
    private Long skuId;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 型号
     */
    private String model;

    /**
     * 最终采购单价
     */
    private BigDecimal purchaseUnitPrice;

    /**
     * 图号
     */
    private String figureNo;

    /**
     * 销帐数量
     */
    private BigDecimal quantitySale;

    /**
     * 外部商品ID
     */
    private String extSkuId;

    /**
     * 结算比例
     */
    private BigDecimal settleRate;

    /**
     * 销帐含需求开票商品的单价
     */
    private BigDecimal purchaseUnitPriceSale;

    /**
     * 销帐含需求开票商品的计量单位名称
     */
    private String unitNameSale;

    /**
     * A rate held beside the fee commDealServiceFee; this class computes neither from the other.
     */
    private BigDecimal commDealServiceFeeRate;

    /**
     * 通用营销服务费
     */
    private BigDecimal commDealServiceFee;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 纳税人识别号
     */
    private String taxId;

    /**
     * 发票号码集合
     */
    private Set<String> invoiceNoSet;
}
