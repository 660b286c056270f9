/*
 * Header of a payable invoice: identity, dates and amounts, the statuses for issuing, pushing,
 * mailing, the electronic copy and checking, and the buyer's tax and bank details. It travels
 * inside QueryPayInvoiceDetailReqBO beside the new invoice lines and one item. Amounts are
 * BigDecimal; invoiceStatus, pushStatus and mailStatus are Strings, while invoiceType,
 * electronicInvoiceStatus and checkFlag are Integers, so their values cannot be compared without
 * conversion. Lombok's @Data generates accessors and makes equality cover every field.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 应付发票信息
 */
@Data
public class PayInvoiceInfoBO implements Serializable {

    private static final long serialVersionUID = -3528116381023398795L;

    /**
     * 发票主键
     */
    private String pkInvoice;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 消息推送状态
     */
    private String pushStatus;

    private String incoiveCrownoList;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 发票代码
     */
    private String invoiceCode;

    /**
     * 不含税金额
     */
    private BigDecimal notTaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 邮寄状态
     */
    private String mailStatus;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 金额
     */
    private BigDecimal amt;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 电子发票地址
     */
    private String electronicInvoiceUrl;

    private String electronicInvoiceSource;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    private Integer electronicInvoiceStatus;

    private String electronicInvoiceFail;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 地址
     */
    private String address;

    /**
     * 电话
     */
    private String phone;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 购方银行账号
     */
    private String bankAcNo;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 电子发票名称
     */
    private String electronicInvoiceName;

    /**
     * 核对标识
     */
    private Integer checkFlag;
}
