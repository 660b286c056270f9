/*
 * Holds one row that sets a sales order line beside its invoice line. Order-side price, unit,
 * quantity, tax category and amounts sit next to the invoice-side name, model, price, unit,
 * quantity, amounts and tax, plus the invoice's code, number and date, an apply amount and a check
 * result.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class SaleInvoiceDetailCheckVO {

    /**销售订单号*/
    private String saleOrderCode;

    /**商品编号*/
    private String itemNo;

    /**商品/服务名称*/
    private String skuName;

    /**规格型号/图号*/
    private String specModelFigureNo;

    /**订单含税单价*/
    private String orderSaleUnitPrice;

    /**订单计量单位*/
    private String orderUnitName;

    /**订单税收分类编码*/
    private String taxCatCode;

    /**订单数量*/
    private String orderQuantity;

    /**订单含税金额*/
    private BigDecimal orderAmount;

    /**订单不含税金额*/
    private BigDecimal orderUntaxAmt;

    /**发票商品名称*/
    private String itemName;

    /**发票商品型号*/
    private String specModel;

    /**发票含税单价*/
    private String invoiceSaleUnitPrice;

    /**发票计量单位*/
    private String invoiceUnitName;

    /**发票数量*/
    private String invoiceQuantity;

    /**发票含税金额*/
    private BigDecimal invoiceAmount;

    /**发票不含税金额*/
    private BigDecimal untaxAmt;

    /**发票税率*/
    private BigDecimal taxRate;

    /**发票税额*/
    private BigDecimal taxAmt;

    /**发票代码*/
    private String invoiceCode;

    /**发票号码*/
    private String invoiceNo;
    
    /**开票日期*/
    private Date invoiceDate;

    /**申请金额*/
    private BigDecimal applyAmount;

    /** 校验结果 */
    private Integer verifyResult;
    /** 校验结果 */
    private String verifyResultStr;
}
