/*
 * Holds one sales-order line next to the invoice line billed against it, so the two sets of values
 * can be compared: order price, unit, quantity and amounts beside invoice price, unit, quantity,
 * amounts, tax rate and tax, plus invoice code, number and date. Unit prices and quantities are
 * kept as text, while money amounts and the tax rate are BigDecimal. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 销售发票明细核对PO
 */
@Data
public class SaleInvoiceDetailCheckPO implements Serializable {

    /**
     * Fixed so serialized instances still deserialize after fields are added; changing this value
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4020850589172218590L;
    /**
     * 销售订单编号
     */
    private String saleOrderCode;
    /**
     * 物料编码
     */
    private String itemNo;
    /**
     * 物料名称
     */
    private String skuName;
    /**
     * 规格
     */
    private String spec;
    /**
     * 型号
     */
    private String model;
    /**
     * 图号
     */
    private String figureNo;
    /**
     * 销售单价
     */
    private String orderSaleUnitPrice;
    /**
     * 订单单位
     */
    private String orderUnitName;
    /**
     * 税收分类编码
     */
    private String taxCatCode;
    /**
     * 采购数量
     */
    private String orderQuantity;
    /**
     * 含税金额
     */
    private BigDecimal orderAmount;
    /**
     * 未税金额
     */
    private BigDecimal orderUntaxAmt;
    /**
     * 商品名称
     */
    private String itemName;
    /**
     * 规格型号
     */
    private String specModel;
    /**
     * 开票销售单价
     */
    private String invoiceSaleUnitPrice;
    /**
     * 开票计量单位
     */
    private String invoiceUnitName;
    /**
     * 开票数量
     */
    private String invoiceQuantity;
    /**
     * 开票含税金额 价税合计
     */
    private BigDecimal invoiceAmount;
    /**
     * 开票未税金额
     */
    private BigDecimal untaxAmt;
    /**
     * 开票税率
     */
    private BigDecimal taxRate;
    /**
     * 开票税额
     */
    private BigDecimal taxAmt;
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
     * 开票金额
     */
    private BigDecimal applyAmount;
    /**
     * 校验单号
     */
    private String inspectionId;
    /**
     * 采购单号
     */
    private String purchaseItemNo;
    /**
     * 供应商税号
     */
    private String taxNo;
    /**
     * 单据ID
     */
    private Long orderId;
}
