/*
 * One imported invoice line: its Excel row number as a String, application, invoice and order
 * identifiers, SKU and tax category, and the BigDecimal untaxed, tax, total and rate values. @Data
 * generates the accessors, equals, hashCode and toString, and nothing here checks that untaxed
 * plus tax equals the total.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 手动开票导入的发票行信息
 */
@Data
public class SaleInvoiceInfoExportBO implements Serializable {

    /**
     * Pinned so serialized rows stay readable after compatible field changes; changing it makes
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4319566582138864984L;

    /**
     * Excel行号
     */
    private String serialNumber;

    /**
     * 申请单编号
     */
    private String applyNo;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 采购订单号
     */
    private String purchaseOrderId;

    /**
     * 发货单-财务识别码
     */
    private String identify;

    /**
     * 销售商品ID
     */
    private String skuId;

    /**
     * 商品名称
     */
    private String skuName;

    /**
     * 税分类编码
     */
    private String taxCatCode;

    /**
     * 未含税金额
     */
    private BigDecimal unTaxAmt;

    /**
     * 税金
     */
    private BigDecimal taxAmt;

    /**
     * 合计金额
     */
    private BigDecimal amount;

    /**
     * 税率
     */
    private BigDecimal taxRate;
}
