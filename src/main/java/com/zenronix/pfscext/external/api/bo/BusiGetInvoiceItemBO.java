/*
 * One line of an invoice: the order and goods it covers, the quantity, the unit prices with and
 * without tax, and the amounts. All numeric values are BigDecimal, so they keep their scale. For a
 * consistent line, amount, the tax-inclusive total, equals untaxAmt plus taxAmt; for example,
 * 200.00 plus 26.00 gives 226.00.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 发票明细
 */
@Data
public class BusiGetInvoiceItemBO implements Serializable {

    private static final long serialVersionUID = 6767877534710106736L;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 外部商品编码
     */
    private String extSkuId;

    /**
     * 商品编号
     */
    private String itemNo;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 规格型号
     */
    private String specOrModel;

    /**
     * 计量单位
     */
    private String itemUnit;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 不含税单价
     */
    private BigDecimal priceUntax;

    /**
     * 含税单价
     */
    private BigDecimal priceIntax;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 价税合计
     */
    private BigDecimal amount;

    /**
     * 税收分类编码
     */
    private String taxId;
}
