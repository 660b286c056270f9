/*
 * Holds one row of temporary invoicing data for a batch save: identifiers, invoice code and
 * number, order and SKU line details, untaxed, tax and total amounts, tax rate, the check result
 * with its error text, and audit fields. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over every field, so any added field also changes equality and the printed
 * form. Besides the single dates, it carries start and end bounds for invoice date and create time
 * in the same object.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 开票信息临时数据批量保存项
 */
@Data
public class FscSaleOrderInfoInvoicingTempBatchSaveBO implements Serializable {

    /**
     * Fixed serialization version: Java checks this value, not the field list, so keep it
     * unchanged if data serialized with the earlier layout must still deserialize.
     */
    private static final long serialVersionUID = -3451447567358034405L;
    /**
     * 开票信息临时表ID
     */
    private Long invoicingId;
    /**
     * 版本号
     */
    private Long versionId;
    /**
     *  序列号
     */
    private String serialNumber;
    /**
     * 申请单号
     */
    private String applyNo;
    /**
     * 发票代码
     */
    private String invoiceCode;
    /**
     * 发票号码
     */
    private String invoiceNo;
    /**
     * 开票日期
     */
    private Date invoiceDate;
    /** 开票日期查询范围 起始时间 */
    private Date invoiceDateStart;
    /** 开票日期查询范围 结束时间 */
    private Date invoiceDateEnd;
    /**
     * 订单号
     */
    private String purchaseOrderId;
    /**
     * 标识
     */
    private String identify;
    /**
     * SKUID
     */
    private String skuId;
    /**
     * 商品描述
     */
    private String skuName;
    /**
     * 税收分类编码
     */
    private String taxCatCode;
    /**
     * 规格型号
     */
    private String specModelFigureNo;
    /**
     * 数量
     */
    private BigDecimal quantity;
    /**
     * 单位名称
     */
    private String unitName;
    /**
     * 不含税金额
     */
    private BigDecimal unTaxAmt;
    /**
     * 税额
     */
    private BigDecimal taxAmt;
    /**
     * 金额(价税合计)
     */
    private BigDecimal amount;
    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 开票检查是否通过
     */
    private String checkState;
    /**
     * 错误信息
     */
    private String errorMessage;
    /**
     * 删除标志
     */
    private String deleteFlag;
    /**
     * 创建时间
     */
    private Date createTime;
    /** 查询范围 起始时间 */
    private Date createTimeStart;
    /** 查询范围 结束时间 */
    private Date createTimeEnd;
    /**
     * 创建人
     */
    private Long createUserId;
    /**
     * 创建人姓名
     */
    private String createUserName;
    /**
     * 扩展字段1
     */
    private String free1;
    /**
     * 扩展字段2
     */
    private String free2;
    /**
     * 扩展字段3
     */
    private String free3;
    /**
     * 扩展字段4
     */
    private String free4;
}
