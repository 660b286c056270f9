/*
 * Mutable serializable record for one staged invoicing line, carrying invoice identity, order and
 * shipment references, SKU details, quantity, amounts, a check state and an error message. Beside
 * several single-value fields it declares list and start/end counterparts, so the same object can
 * carry a set of IDs or a date range. No methods are written here; Lombok supplies all accessors.
 */
package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every instance field,
 * including the list and range fields, so two objects describing the same row but holding
 * different ID lists compare unequal.
 */
@Data
public class SaleOrderInfoInvoicingTempPO implements Serializable {
    //序列化
    private static final long serialVersionUID = 1807894723502391847L;

    /**
     * Boxed Long, so it stays null until set; the list fields have no initializer either and start
     * as null, not empty.
     */
    private Long invoicingId;

    private List<Long> invoicingIdList;

    /**
     * 价格版本ID
     */
    private Long versionId;

    private List<Long> versionIdList;

    /**
     * Excel行号
     */
    private String serialNumber;

    /**
     * 申请单编号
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
    /**
     * 开票日期-开始
     */
    private Date invoiceDateStart;

    /**
     * 开票日期-结束
     */
    private Date invoiceDateEnd;

    /**
     * 采购订单号
     */
    private String purchaseOrderId;

    /**
     * 发货单-财务识别码
     */
    private String identify;

    /**
     * 销售商品ID
     */
    private String skuId;

    /**
     * 商品名称
     */
    private String skuName;

    /**
     * 税分类编码
     */
    private String taxCatCode;

    /**
     * 规格型号
     */
    private String specModelFigureNo;

    /**
     * 出货数量
     */
    private BigDecimal quantity;

    /**
     * 单位（名称）
     */
    private String unitName;

    /**
     * 未含税金额
     */
    private BigDecimal unTaxAmt;

    /**
     * 税金
     */
    private BigDecimal taxAmt;

    /**
     * 合计金额
     */
    private BigDecimal amount;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 0未校验,1代表校验成功,2校验失败,3新增,4更新
     */
    private String checkState;

    /**
     * 错误信息
     */
    private String errorMessage;

    /**
     * 删除标志：0：正常；1：删除
     */
    private String deleteFlag;

    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 创建时间 - 开始
     */
    private Date createTimeStart;
    /**
     * 创建时间 - 结束
     */
    private Date createTimeEnd;
    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人
     */
    private String createUserName;

    /**
     * 备用1
     */
    private String free1;

    /**
     * 备用2
     */
    private String free2;

    /**
     * 备用3
     */
    private String free3;

    /**
     * 备用4
     */
    private String free4;

    /**
     * 排序字段
     */
    private String orderBy;

}
