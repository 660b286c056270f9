/*
 * Holds one shipment-order row: order numbers, purchaser and supplier names, invoice type text and
 * invoice number, and amounts and tax rate, all kept as Strings. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so no arithmetic or number formatting happens
 * here.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询发货单BO
 */
@Data
public class BusiQryOutstockOrderBO implements Serializable {
    private static final long serialVersionUID = 4965923673275608312L;

    /**
     * 总单号
     */
    private String totalNo;
    /**
     * 销售单号
     */
    private String saleOrderCode;
    /**
     * 采购方名称
     */
    private String purchaseName;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 开票申请类型描述
     */
    private String invoiceTypeDescr;
    /**
     * 发票号码
     */
    private String invoiceNo;
    /**
     * 不含税金额
     */
    private String untaxAmt;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 税额
     */
    private String taxAmt;
    /**
     * 含税金额
     */
    private String amt;
}
