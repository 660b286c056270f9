/*
 * Data holder for one reconciliation statement record: its platform, business and monthly
 * statement numbers, inventory organization, warehouse and purchasing contacts, summary period,
 * maker and signer details, invoice status and a linked invoice id. Lombok supplies the accessors,
 * equals, hashCode and toString, and the class holds no logic of its own.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * Because no field is final, the constructor Lombok generates takes no arguments, and equals and
 * hashCode compare every field, all of which stay mutable through the setters.
 */
@Data
public class ChemicalRawMaterialsStroInfo {

    /**
     * Identifier kept as a String; no field here is checked, so null and empty values pass through
     * the setters unchanged.
     */
    private String id;

    /**
     * 平台对账单编号
     */
    private String statementNo;

    /**
     * 业务对账编号
     */
    private String originStatementNo;

    /**
     * 月对账单编号
     */
    private String mergrStatementNo;

    /**
     * 库存组织
     */
    private String inventoryOrg;

    /**
     * 业务流程
     */
    private String businessProcess;

    /**
     * 对账日期
     */
    private Date invoiceDate;

    /**
     * 仓库
     */
    private String warehouse;

    /**
     * 仓库类型
     */
    private String warehouseType;

    /**
     * 仓库负责人
     */
    private String warehouseManager;

    /**
     * 采购经理
     */
    private String purchaseManager;

    /**
     * 采购部门
     */
    private String purchaseDept;

    /**
     * 总数量
     */
    private String totalQuantity;

    /**
     * 关联采购退货单
     */
    private String purchaseReturn;

    /**
     * 备注
     */
    private String remark;

    /**
     * 汇总开始时间
     */
    private Date summaryStartDate;

    /**
     * 汇总结束时间
     */
    private Date summaryEndDate;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购员
     */
    private String purchaseName;

    /**
     * 制单人
     */
    private String billMaker;

    /**
     * 制单日期
     */
    private Date billMakeDate;

    /**
     * 签字
     */
    private String signatory;

    /**
     * 签字日期
     */
    private Date signDate;

    /**
     * 最后更新人
     */
    private String lastUpdateName;

    /**
     * 最后更新日期
     */
    private Date lastUpdateDate;

    /**
     * 开票状态
     */
    private String invoiceStatus;

    /**
     * 类型
     */
    private String type;

    /**
     * 有效状态
     */
    private String effectiveState;

    /**
     * 发票id
     */
    private String inoviceInfoId;


}
