/*
 * Holds one invoice line as a Serializable Lombok bean: the item, its quantity, prices and tax,
 * and the invoice it belongs to.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class InvoiceDetailVO implements Serializable {

    private static final long serialVersionUID = -114976175644959605L;

    /**
     * orderId is a String here, while InvoiceHeaderVO holds orderId as Long, so copying between
     * them needs conversion.
     */
    private String orderId;

    private Long itemNo;

    /**
     * 商品名称
     */
    private String itemName;

    /**
     * 物料型号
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
     * 税额
     */
    private BigDecimal priceIntax;

    /**
     * 发货单-财务识别码
     */
    private String identify;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * Boxed, so it stays null until set, and unboxing it before then throws NullPointerException.
     */
    private Long skuId;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * Nothing here computes amount, untaxAmt or taxAmt from quantity, the prices or taxRate; each
     * value is stored exactly as set.
     */
    private BigDecimal amount;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 不含税单价
     */
    private BigDecimal priceUntax;

    /**
     * 规格型号
     */
    private String specModelFigureNo;

    private Long inspectionId;

    private String taxId;

    private String extSkuId;

    private String electronicInvoiceName;

    private String orderCode;
}
