package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * 寄存材料结算单
 */
@Data
public class DepositedMaterialsBillInfo {
    /**
     * 结算单号(汇总后)
     */
    private String statementNo;

    /**
     * 原单据号(明细单号)
     */
    private String originStatementNo;

    /**
     * 合并后单据号(汇总单号)
     */
    private String mergrStatementNo;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 财务组织
     */
    private String financialOrg;

    /**
     * 收单财务组织
     */
    private String settlementFinancialOrg;

    /**
     * 消耗汇总类型
     */
    private String consumeSummaryType;

    /**
     * 汇总截止日期
     */
    private Date summaryDate;

    /**
     * 收单仓库
     */
    private String settlementWarehouse;

    /**
     * 物料编码
     */
    private String materialCode;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 规格
     */
    private String specification;

    /**
     * 型号
     */
    private String model;

    /**
     * 单位
     */
    private String unit;

    /**
     * 总数量
     */
    private String totalQuantity;

    /**
     * 单据制单人
     */
    private String billMaker;

    /**
     * 单据制单日期
     */
    private Date billMakeDate;

    /**
     * 审核人
     */
    private String examineMen;

    /**
     * 审核日期
     */
    private Date examineDate;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 生效状态
     */
    private String effectiveState;

    /**
     * 发票表体ID
     */
    private String inoviceInfoId;
}
