/*
 * Invoice data returned by simulated invoicing, as a Lombok bean. Every field is a String, amounts
 * included, so the gross, net and tax amounts carry no numeric type or scale. Besides the
 * invoice's ID, number, code, date and type, it holds the buyer's title, taxpayer ID, address,
 * phone, bank and account.
 */
package com.zenronix.pfscext.mock.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 模拟开票返回的发票信息
 */
@Data
public class FscMockGetInvoiceBO implements Serializable {

    private static final long serialVersionUID = 4388247263871754836L;

    /**
     * 发票ID
     */
    private String invoiceId;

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
    private String invoiceDate;

    /**
     * 发票金额（含税）
     */
    private String invoiceAmount;

    /**
     * 发票金额（不含税）
     */
    private String invoiceNakedAmount;

    /**
     * 税额
     */
    private String invoiceTaxAmount;

    /**
     * 发票抬头
     */
    private String title;

    /**
     * 纳税人识别号
     */
    private String enterpriseTaxpayer;

    /**
     * 地址
     */
    private String address;

    /**
     * 电话
     */
    private String tel;

    /**
     * 开户银行
     */
    private String bank;

    /**
     * 银行账号
     */
    private String account;

    /**
     * 发票类型
     */
    private String invoiceType;
}
