/*
 * Holds one purchase order's header data: identifiers, supplier and purchaser, order dates, total
 * amount as BigDecimal, status, and the list of its line items. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString from every field, so two instances are equal only when
 * all fields match, including the nested item list. Java serialization of an instance succeeds
 * only if the items in that list are serializable as well.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 采购清单
 *
 */
@Data
public class OrderInfoVO implements Serializable {
    /**
     * Java serialization checks this value when reading objects back, so changing it makes
     * previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 采购单id
     */
    private String orderId;
    /**
     * 采购单编码/采购单所属供货计划编码
     */
    private String purchaseOrderCode;
    /**
     * 采购单名称/项目名称
     */
    private String purchaseOrderName;
    /**
     * 采购单的外部订单号
     */
    private String extOrderId;
    /**
     * 检测单号
     */
    private String inspectionId;
    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 单据类型
     */
    private Integer orderType;
    /**
     * 下单时间
     */
    private Date orderCreateDate;
    /**
     * 确认时间
     */
    private Date confirmDate;
    /**
     * 最后一次确认时间
     */
    private Date lastConfirmDate;

    /**
     * 采购单总金额
     */
    private BigDecimal orderAmt;
    /**
     * 采购员编号
     */
    private Long purchaseNo;
    /**
     * 采购员名称
     */
    private String purchaserName;
    /**
     * 订单来源（发起用户）
     */
    private String orderCreator;
    /**
     * 订单状态
     */
    private String orderStatus;

    /**
     * 订单状态
     */
    private String orderStatusStr;

    /**
     * 订单明细列表
     */
    private List<OrderItemVO> itemList;
    /**
     * 项目id
     */
    private Long purchaseProjectId;

    /**
     * 购销关系
     */
    private String purchaseSaleType;

    /**
     * 采购单来源
     */
    private String source;

    /**
     * 非协议订单类别
     */
    private String noAgreeOrderCategory;

    /**
     * 采购单业务模式
     */
    private String busiModel;
}
