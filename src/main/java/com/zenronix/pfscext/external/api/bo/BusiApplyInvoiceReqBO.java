/*
 * Carries an invoicing request for e-commerce orders. It names the supplier and holds three lists:
 * platform order numbers, external order numbers and settlement amounts. It also holds the
 * settlement totals, the invoice type and title, and where the invoice goes. The batch fields
 * describe one batch: currentBatch, invoiceNum and invoicePrice cover the current batch, while
 * totalBatch and totalBatchInvoiceAmount cover all batches. Two sets of register address, phone,
 * bank and account fields carry identical comments: the enterprise-prefixed set, and the short set
 * of address, tel, bank and account. Recipient province, city, county and town are Integer codes,
 * not names.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import lombok.Data;

/**
 * 开票通知(电商开票申请)入参
 */
@Data
public class BusiApplyInvoiceReqBO implements Serializable {

    /**
     * The serial id is fixed so that serialized instances stay readable across builds. Changing it
     * makes previously serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3194015646528241019L;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 电商订单号列表
     */
    private List<String> supplierOrder;

    /**
     * 外部订单号列表
     */
    private List<String> eorderId;

    /**
     * 订单结算金额列表
     */
    private List<BigDecimal> settleAmt;

    /**
     * 第三方申请单号(通知单号)
     */
    private String markId;

    /**
     * 结算单号
     */
    private String settlementId;

    /**
     * 结算单不含税总金额
     */
    private BigDecimal settlementNakedPrice;

    /**
     * 结算单税额
     */
    private BigDecimal settlementTaxPrice;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 开票机构
     */
    private String invoiceOrg;

    /**
     * 开票内容
     */
    private Integer bizInvoiceContent;

    /**
     * 期望开票时间
     */
    private String invoiceDate;

    /**
     * 发票抬头
     */
    private String title;

    /**
     * 当前批次子订单数
     */
    private Integer invoiceNum;

    /**
     * 当前批次含税总金额
     */
    private BigDecimal invoicePrice;

    /**
     * 发票备注
     */
    private String invoiceRemark;

    /**
     * 当前批次号
     */
    private String currentBatch;

    /**
     * 总批次数
     */
    private Integer totalBatch;

    /**
     * 总批次开票金额
     */
    private BigDecimal totalBatchInvoiceAmount;

    /**
     * 纳税人识别号
     */
    private String enterpriseTaxpayer;

    /**
     * 注册地址
     */
    private String enterpriseRegAddress;

    /**
     * 注册电话
     */
    private String enterpriseRegPhone;

    /**
     * 开户银行
     */
    private String enterpriseBankName;

    /**
     * 开户账号
     */
    private String enterpriseBankAccount;

    /**
     * 注册地址
     */
    private String address;

    /**
     * 注册电话
     */
    private String tel;

    /**
     * 开户银行
     */
    private String bank;

    /**
     * 开户账号
     */
    private String account;

    /**
     * 收票单位
     */
    private String billToParty;

    /**
     * 收票人
     */
    private String billToer;

    /**
     * 收票人联系方式
     */
    private String billToContact;

    /**
     * 收票人所在省
     */
    private Integer billToProvince;

    /**
     * 收票人所在市
     */
    private Integer billToCity;

    /**
     * 收票人所在区/县
     */
    private Integer billToCounty;

    /**
     * 收票人所在街道
     */
    private Integer billToTown;

    /**
     * 收票人详细地址
     */
    private String billToAddress;

    /**
     * 京东机构ID
     */
    private Long jdOrgId;

    /**
     * 开关
     */
    private String openSwitch;
}
