/*
 * Holds one transport invoice's data as a plain serializable bean, with no logic of its own, so
 * whatever code fills it decides which fields are set and what they mean. Most values come in
 * pairs: an ID or code next to a matching name or description string, such as invoiceType with
 * invoiceTypeStr or settMethod with settMethodName. Nothing here keeps the two halves of a pair in
 * step. Besides the invoice's own details, the bean carries a list of invoice IDs, a sort clause
 * and a pair of creation-time bounds, so one instance can serve as a record or as a set of query
 * conditions.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates a getter and setter for every field, a no-argument constructor (there are no
 * final fields), toString, and equals and hashCode over all fields. Equality therefore compares
 * every value, including transInvoiceIds and the Date fields. The generated accessors hand the
 * same Date and List objects in and out, so changing one after setting it also changes the bean.
 * Every field is a wrapper or reference type and starts as null until it is set.
 */
@Data
public class BusiTranSportInvoiceBO implements Serializable {

    /**
     * 运输发票ID
     */

    private Long transInvoiceId;

    /**
     * 运输发票ID集合
     */

    private List<Long> transInvoiceIds;

    /**
     * 单位ID
     */

    private String orgId;

    /**
     * 单位名称
     */

    private String orgName;

    /**
     * 发票类别
     */

    private String invoiceClass;

    /**
     * 发票类别名称
     */

    private String invoiceClassName;

    /**
     * 发票类型
     */

    private Integer invoiceType;

    /**
     * 发票类型描述
     */

    private String invoiceTypeStr;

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

    private Date invoiceDate;

    /**
     * 签收日期
     */

    private Date signDate;

    /**
     * 启票号
     */

    private Long purchaseId;

    /**
     * 启票编号
     */

    private String purchaseCode;

    /**
     * 启票名称
     */

    private String purchaseName;

    /**
     * 采购部门编码
     */

    private String purchaseDepartmentCode;

    /**
     * 采购部门ID
     */

    private String purchaseDepartmentId;

    /**
     * 采购部门名称
     */

    private String purchaseDepartmentName;

    /**
     * 运输方式
     */

    private String transType;

    /**
     * 运输方式名称
     */

    private String transTypeName;

    /**
     * 供应商ID
     */

    private String supplierId;

    /**
     * 供应商名称
     */

    private String supplierName;

    /**
     * 款项支付单位
     */

    private String payUnitId;

    /**
     * 款项支付单位名称
     */

    private String payUnitName;

    /**
     * 款项接收单位信息
     */

    private String billSupplierId;

    /**
     * 款项接收单位名称
     */

    private String billSupplierName;

    /**
     * 煤炭供应商ID
     */

    private String coalSupplierId;

    /**
     * 煤炭供应商代码
     */

    private String coalSupplierCode;
    /**
     * 煤炭供应商名称
     */

    private String coalSupplierName;

    /**
     * 采购销售路径
     */

    private String purchasingSalePath;

    /**
     * 采购销售路径名字
     */

    private String purchasingSalePathName;

    /**
     * 煤炭矿点编码
     */

    private String miningPointCode;

    /**
     * 煤炭矿点名称
     */

    private String miningPoint;

    /**
     * 发票总金额
     */

    private BigDecimal totalMoney;

    /**
     * 支付单位承担税费
     */

    private String payTaxCategoryCode;

    /**
     * 支付单位承担税费名称
     */

    private String payTaxCategoryName;

    /**
     * 结算方式
     */

    private String settMethod;

    /**
     * 结算方式名称
     */

    private String settMethodName;

    /**
     * 合同付款方式
     */

    private String contractPaymentType;

    /**
     * 合同付款方式名称
     */

    private String contractPaymentTypeName;

    /**
     * 进项税类别
     */

    private String nputTaxType;

    /**
     * 进项税类别名称
     */

    private String nputTaxTypeName;

    /**
     * 附件张数
     */

    private Integer invoiceNum;

    /**
     * 创建人ID
     */

    private Long createUserId;

    /**
     * 创建人名称
     */

    private String createUserName;

    /**
     * 创建时间
     */

    private Date createTime;

    /**
     * 发票状态
     */

    private String invoiceState;

    /**
     * 发票状态描述
     */

    private String invoiceStateStr;

    /**
     * 审核时间
     */

    private Date auditTime;

    /**
     * 审核不通过原因
     */

    private String auditFailReason;

    /**
     * 备注
     */

    private String remarks;

    /**
     * 排序条件
     */

    private String orderByClause;

    /**
     * 创建时间查询起始
     */

    private Date createTimeStart;

    /**
     * 创建时间查询截止
     */

    private Date createTimeEnd;
    /**
     * 外部发票主键
     */
    private String extInvoiceKey;
    /**
     * 挂账日期
     */
    private Date kjDate;
}
