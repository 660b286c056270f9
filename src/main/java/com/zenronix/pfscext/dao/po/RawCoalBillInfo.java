/*
 * Holds one raw-coal bill as plain fields; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString from every field without validation, so any field may be null.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * 类描述：原煤单据信息pojo
 */
@Data
public class RawCoalBillInfo {

    /**
     * 月结单号
     */
    private String statementNo;

    /**
     * 原始月结单号
     */
    private String originStatementNo;

    /**
     * 合并原煤月结单时，此值保存了哪些月结单号
     */
    private String mergrStatementNo;

    /**
     * 开票时间
     */
    private Date invoiceDate;

    /**
     * 汇总开始时间
     */
    private Date summaryStartDate;

    /**
     * 汇总结束时间
     */
    private Date summaryEndDate;

    /**
     * 过磅开始时间
     */
    private Date weighStartDate;

    /**
     * 过磅结束时间
     */
    private Date weighEndDate;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 发运费总金额
     */
    private String totalAmt;
    /**
     * 调整含税总金额
     */
    private String revisionAmt;
    /**
     * 结算含税总金额
     */
    private String applyTotalAmt;

    /**
     * Kept as a String like the other amounts, so callers parse it into a number themselves.
     */
    private String actualPayAmt;
    /**
     * 已开票金额
     */
    private String invoicedAmt;
    /**
     * 签收人
     */
    private String signName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 运输方式
     */
    private String transpoartType;

    /**
     *  总数量
     */
    private String totalQuantity;

    /**
     * 已开票数量
     */
    private String incoicedNum;

    /**
     * 创建日期
     */
    private Date createDate;
    /**
     * 创建人
     */
    private String createName;

    /**
     * 最后修改人
     */
    private String lastUpdateName;

    /**
     * 最后修改时间
     */
    private Date lastUpdateDate;

    private Date signDate;

    /**
     * Lombok derives accessor names from field names, so renaming a field here renames the
     * generated getter and setter that callers use.
     */
    private String freight;

    private String settlementAmt;

    private String payType;

    private String settlementFinancialOrg;

    /**
     * Separate from settlementFinancialOrg; nothing in this class keeps the two in step.
     */
    private String settlementFinancialOrgNewest;

    private String inventoryOrg;

    private String printMergeStatus;

    private String invoiceStatus;

    /**
     * Status fields are plain Strings, so any value is accepted and checking allowed states is
     * left to callers.
     */
    private String effectiveState;

    private String inoviceInfoId;


}
