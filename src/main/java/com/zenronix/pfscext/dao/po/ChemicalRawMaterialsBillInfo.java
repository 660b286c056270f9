package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * 化工原料结算单数据信息
 */
@Data
public class ChemicalRawMaterialsBillInfo {

    /**
     * 结算单号
     */
    private String statementNo;
    /**
     * 子结算单号
     */
    private String originStatementNo;
    /**
     * 父结算单号
     */
    private String mergrStatementNo;
    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 汇总开始日期
     */
    private Date summaryStartDate;
    /**
     * 汇总结束日期
     */
    private Date summaryEndDate;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 采购商名称
     */
    private String purchaseName;
    /**
     * 地区
     */
    private String region;
    /**
     * 矿点
     */
    private String oreOccurrence;

    /**
     * 运输方式
     */
    private String transpoartType;
    /**
     * 结算单总量
     */
    private String totalQuantity;

    /**
     * 让利次数
     */
    private String concessionCount;
    /**
     * 让利总金额
     */
    private String concessionTotalAmt;
    /**
     * 重量补偿金额
     */
    private String weightCompensationAmt;
    /**
     * 定量单位补差金额
     */
    private String quantifyCompensationAmt;
    /**
     * 调整金额
     */
    private String revisionAmt;
    /**
     * 申请付款总金额
     */
    private String applyTotalAmt;
    /**
     * 实际付款金额
     */
    private String actualPayAmt;
    /**
     * 实际单价
     */
    private String actualUnitPrice;
    /**
     * 大矿单价
     */
    private String bigMinePrice;
    /**
     * 总实发量
     */
    private String totalActualDelivery;
    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 有效状态
     */
    private String effectiveState;

    /**
     * 开票信息ID
     */
    private String inoviceInfoId;

}
