/*
 * Result of fetching an issued invoice for one notification number. It holds the supplier
 * identifiers and a result code and message. It then holds the invoice's code, number, date, type
 * and amounts, the buyer's name, tax number, address, phone and bank details, and a link to the
 * electronic invoice. The three amounts are BigDecimal, and amt is the tax-inclusive total. For
 * consistent data amt equals notTaxAmt plus taxAmt; for example, 100.00 plus 13.00 gives 113.00.
 * invoiceDate is a java.util.Date, not text.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 获取开票信息结果
 */
@Data
public class BusiGetInvoiceDataRspVO implements Serializable {

    private static final long serialVersionUID = 6418349318203692686L;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 供应商编号
     */
    private String supplierNo;

    /**
     * 供应商编码(hsn)
     */
    private String supplierCode;

    /**
     * 结果编码
     */
    private String resultCode;

    /**
     * 结果描述
     */
    private String resultMsg;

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
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 价税合计
     */
    private BigDecimal amt;

    /**
     * 不含税金额
     */
    private BigDecimal notTaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 购方名称
     */
    private String name;

    /**
     * 购方税号
     */
    private String taxNo;

    /**
     * 购方地址
     */
    private String address;

    /**
     * 购方电话
     */
    private String phone;

    /**
     * 购方开户行
     */
    private String bankName;

    /**
     * 购方银行账号
     */
    private String bankAcNo;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;
}
