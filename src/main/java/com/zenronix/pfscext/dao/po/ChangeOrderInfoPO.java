/*
 * Carries one order-change record, with no logic of its own: the inspection, sale and purchase
 * orders it belongs to, original and adjusted purchase and sale amounts, change time and reason,
 * and payment and collection details; payment and prepayment ratios are held as text while the
 * warranty ratio is numeric.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every instance field, so
 * adding a field changes equality and the printed form.
 */
@Data
public class ChangeOrderInfoPO implements Serializable {
    /** 质检单号 */
    private Long inspectionId;
    /** 销售单号 */
    private String saleOrderCode;
    /** 采购订单编号 */
    private Long orderId;
    /** 采购原始订单金额 */
    private BigDecimal purchearOriginalOrderAmt;
    /** 采购调整后的订单金额 */
    private BigDecimal purchearNowOrderAmt;
    /** 销售原始订单金额 */
    private BigDecimal saleOriginalOrderAmt;
    /** 销售调整后的订单金额 */
    private BigDecimal saleNowOrderAmt;
    /** 变更时间 */
    private Date changeDate;

    /** 变更原因 */
    private String remark;
    /** 业务模式 */
    private String busiModel;
    /** 付款方式 */
    private String payType;
    /** 发货单号 */
    private String sendGoodsNo;
    /** 付款比例 */
    private String payRatio;
    /** 付款状态 */
    private String payStatus;
    /** 数量 */
    private BigDecimal quantity;
    /** 回款时间 */
    private Date payTime;
    /** 回款对方单位名称 */
    private String payName;
    /** 订单金额 */
    private BigDecimal orderAmt;
    /** 回款金额 */
    private BigDecimal payOrderAmt;
    /** 收款单位名称 */
    private String recName;
    /** 预付款金额比例 */
    private String prepaymentRatio;
    /** 更新标识 */
    private String updateType;
    /**
     * Static, so Lombok generates no accessor for it and it is not part of equality; keeping it at
     * 1 lets serialized forms match across field changes.
     */
    private static final long serialVersionUID = 1L;
    /** 质保金比例 */
    private BigDecimal warrantyRatio;
}
