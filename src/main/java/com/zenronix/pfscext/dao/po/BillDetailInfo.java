/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for this bean,
 * which holds one settlement detail row; apart from the Date warehouseDate, every field,
 * quantities included, is an unchecked String.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * 采购结算明细
 **/
@Data
public class BillDetailInfo {

    /** ID */
    private String id;

    /**
     * 结算单号
     */
    private String statementNo;

    private String orgCodeStatementNo;

    /**
     * 行号
     */
    private String lineNumber;

    /**
     * 承运人
     */
    private String carrier;

    /**
     * 计量单号
     */
    private String tickitNum;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * Like the weight fields below, this stays a String, so any arithmetic needs parsing first.
     */
    private String originalDeliverNum;

    /**
     *货物净重
     */
    private String netWeight;

    /**
     *扣水量
     */
    private String mingshui;

    /**
     * 扣杂量
     */
    private String deductImpurity;

    /**
     * 扣重量
     */
    private String deductWeight;

    /**
     *结算重量
     */
    private String settlementNum;

    /**
     * 合同编号
     */
    private String contractNo;

    /**
     * A String with no enforced numeric type or scale.
     */
    private String deductDetailPrice;

    /** 入库日期 */
    private Date warehouseDate;

    /**
     * 入库单号
     */
    private String warehouseCode;

    private String billType;

    /**
     * This class limits it to no set of values.
     */
    private String effectiveState;

    /**
     * 开票状态
     */
    private String InvoiceStatus;

    /**
     * Nothing here ties this to the weight fields.
     */
    private String unit;
}
