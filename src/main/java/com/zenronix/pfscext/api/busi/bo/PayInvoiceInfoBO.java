/*
 * Invoice record that joins amounts, buyer bank and tax details, invoice identifiers and type,
 * mail and push status, and electronic invoice fields. It has no base class, so equality covers
 * only these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PayInvoiceInfoBO implements Serializable {

    private static final long serialVersionUID = -1015299710298860623L;

    /**
     * 核对标识
     */
    private Integer checkFlag;

    /**
     * Notification number, held as a string.
     */
    private String notificationNo;

    /**
     * amt is stored apart from notTaxAmt and taxAmt; nothing here computes one from the others.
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
     * 发票号码
     */
    private String invoiceNo;

    private String address;

    /**
     * 购方银行账号
     */
    private String bankAcNo;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 邮寄状态
     */
    private String mailStatus;

    /**
     * 电话
     */
    private String phone;

    private String name;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * pkInvoice and pushStatus are free strings.
     */
    private String pkInvoice;

    private String pushStatus;

    /**
     * incoiveCrownoList is a single String, not a collection.
     */
    private String incoiveCrownoList;

    private String electronicInvoiceUrl;

    private String electronicInvoiceSource;

    private String supplierNo;

    /**
     * electronicInvoiceStatus is an Integer, while invoiceStatus above is a String.
     */
    private Integer electronicInvoiceStatus;

    private String electronicInvoiceFail;

    private Date createDate;

    private String electronicInvoiceName;

    /**
     * Logistics order number, held as a string.
     */
    private String logisticsOrderNo;
}
