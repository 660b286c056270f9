/*
 * Holds one purchase storage record as a plain serializable value: warehouse, buyer and supplier,
 * business process, document numbering, invoice, preparation, modification and approval data.
 * Every field is set independently, so nothing here keeps orgCodeDocumentNo consistent with
 * orgCode and documentNo. totalAmount and approvalDate are Strings, so any numeric or date
 * handling happens outside this class.
 */
package com.zenronix.pfscext.service.comb.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode over every field, so two
 * records compare equal only when all fields match, null fields included.
 */
@Data
public class FscPurchaseStorageInfoBO implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized records readable after recompiling;
     * changing it makes their deserialization fail.
     */
    private static final long serialVersionUID = -2871903725012414671L;

    /**
     * 汇总单主表ID
     */
    private String summeryHeadId;

    /**
     * 库房编号
     */
    private String storeCode;

    /**
     * 库房名称
     */
    private String storeOrgName;

    /**
     * 购方纳税人识别号
     */
    private String purcode;

    /**
     * 购方纳税人名称
     */
    private String purname;

    /**
     * 业务流程
     */
    private String businessProcess;

    /**
     * 业务流程编码
     */
    private String businessProcessCode;

    /**
     * 组织代码
     */
    private String orgCode;

    /**
     * 流水号
     */
    private String documentNo;

    /**
     * 组织代码+流水号
     */
    private String orgCodeDocumentNo;

    /**
     * 开票日期
     */
    private Date invoiceDate;

    /**
     * 组织ID
     */
    private String warehouseId;

    /**
     * 类型
     */
    private String type;

    /**
     * 保管员
     */
    private String librarian;

    /**
     * 生成摘要发票信息的采购员
     */
    private String buyerId;

    /**
     * 采购部门id
     */
    private String purDeptId;

    /**
     * 总金额
     */
    private String totalAmount;

    /**
     * 退料码
     */
    private String purchaseReturn;

    /**
     * 备注
     */
    private String remark;

    /**
     * 供方信息
     */
    private String supplier;

    /**
     * 供方ID
     */
    private String supplierId;

    /**
     * 制单人
     */
    private String preparedMan;

    /**
     * 制单日期
     */
    private Date preparedDate;

    /**
     * 最后维护人
     */
    private String lastModMan;

    /**
     * 最后维护日期
     */
    private Date lastModDate;

    /**
     * 审批人
     */
    private String approvalMan;

    /**
     * 审批日期
     */
    private String approvalDate;

    /**
     * 发票状态
     */
    private String invoiceStatus;

    /**
     * 合同编码
     */
    private String sourceContractNum;
}
