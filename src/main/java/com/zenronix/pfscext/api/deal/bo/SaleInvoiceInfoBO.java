/*
 * Sale invoice record: code, number, date, untaxed, tax and total amounts, status, application and
 * mail numbers, and the buyer's tax and bank details with the electronic file. Both bankAcNo and
 * bankAcctNo hold account numbers as separate fields that nothing here reconciles. orderId is an
 * Integer while the other order IDs in this document are Long, and combinationQuery holds a
 * combined query condition rather than invoice data.
 */
package com.zenronix.pfscext.api.deal.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 销售发票信息
 */
@Data
public class SaleInvoiceInfoBO implements Serializable {

    private static final long serialVersionUID = 3876252977197714047L;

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
     * 税额
     */
    private BigDecimal taxAmt;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 金额
     */
    private BigDecimal amt;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 电子发票名称
     */
    private String electronicInvoiceName;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 邮寄单号
     */
    private String mailTicketNo;

    /**
     * 订单ID
     */
    private Integer orderId;

    /**
     * 发票类型
     */
    private Integer invoiceType;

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
     * 电子发票地址
     */
    private String electronicInvoiceUrl;

    /**
     * 发票抬头
     */
    private String invoceName;

    /**
     * 银行账号
     */
    private String bankAcctNo;

    /**
     * 组合查询条件
     */
    private String combinationQuery;
}
