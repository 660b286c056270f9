package com.zenronix.pfscext.external.aisino.api.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field. With no declared
 * serialVersionUID, adding or removing a field changes the serialized form's identity.
 */
@Data
public class SajtIssueInvoiceExternalRspBO implements Serializable {

    private String respCode;
    private String respDesc;

    /** 管理系统代码 */
    private String code;
    /** 订单编号 */
    private String nr;
    /** 发票类型  */
    private Integer invType;
    /** 凭证编号  */
    private String  documentNr;
    /** 客户名称（受票方）  */
    private String  customerName;
    /** 客户税号（受票方）  */
    private String  customerTaxNr;
    /** 客户地址电话（受票方）  */
    private String  customerAddressTel;
    /** 客户银行号（受票方）  */
    private String customerBankAccount;
    /** 备注  */
    private String  memo;
    /** 商户地址电话（开票方） */
    private String  sellerAddressTel;
    /** 商户银行号（开票方）  */
    private String  sellerBankAccount;
    /** 开票人  */
    private String issuer;
    /** 复核人  */
    private String  checker;
    /** 收款人  */
    private String  payee;
    /** 是否含税 0-不含税 1-含税 */
    private Integer isIncTax;
    /** 减免税金额  */
    private BigDecimal taxDeduction;
    /** 开票商品名称 */
    private String goodsListName;
    /** 红字发票信息表编号  */
    private String redInfoCode;
    /** 被红冲发票代码  */
    private String refInvoiceCode;
    /** 被红冲发票号码  */
    private String refInvoiceNr;
    /** 开票日期  */
    private String issueDate;
    /** 是否作废 （10-正常;20-已作废;30-已冲红） */
    private Integer isCanceled;
    /** 机器编号 */
    private String equipmentCode;

    /**
     * These amounts are held as text, unlike taxDeduction, so they must be parsed before any
     * arithmetic.
     */
    private String amount;
    /** 合计金额 */
    private String totalAmount;
    /** 合计税额 */
    private String taxAmount;
    /** 税率 0：营业税 3:医药行业销售价格详单  4:农产品明细单 */
    private String taxCode;

    /** 开票分机号 */
    private String branchNr;

    /**
     * The Lombok setter stores the given list as is, without copying.
     */
    private List<BuisSajtIssueInvoiceDetailsBO> items;

}
