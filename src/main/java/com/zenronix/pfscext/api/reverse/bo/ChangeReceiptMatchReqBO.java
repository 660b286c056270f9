/*
 * Request object carrying order, shipment, amount, payment and operator fields for one change; it
 * holds no logic, and Lombok's @Data generates accessors, equals, hashCode and toString over every
 * field.
 */
package com.zenronix.pfscext.api.reverse.bo;

import com.zenronix.pfscext.api.zm.bo.SendGoodsNoBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;

/**
 * The generated equals compares BigDecimal fields with BigDecimal.equals, which includes scale, so
 * two requests with amounts 1.0 and 1.00 are unequal.
 */
@Data
public class ChangeReceiptMatchReqBO implements Serializable {

    /**
     * 验收单号
     */
    private Long inspectionId;

    /**
     * 父单单号
     */
    private String parentOrderId;

    /**
     * 采购订单号
     */
    private String orderId;

    /**
     * 客户订单号
     */
    private String orderCode;

    /**
     * A free-form String with no checked values; it is separate from paymentType below, and
     * nothing here keeps the two consistent.
     */
    private String payType;

    /**
     * 发货单号集合
     */
    private List<String> sendGoodsNos;

    /**
     * 发货单详细信息
     */
    private List<SendGoodsNoBO> sendGoodsNoBOList;

    /**
     * 发货单号
     */
    private String sendGoodsNo;

    /**
     * 采购原订单金额
     */
    private BigDecimal purchearOriginalOrderAmt;

    /**
     * 采购现订单金额
     */
    private BigDecimal purchearNowOrderAmt;

    /**
     * 销售原订单金额
     */
    private BigDecimal saleOriginalOrderAmt;

    /**
     * 销售现订单金额
     */
    private BigDecimal saleNowOrderAmt;

    /**
     * 变更日期
     */
    private Date changeDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 业务模式
     */
    private String busiModel;

    /**
     * 付款比例
     */
    private String payRatio;

    /**
     * 预收账款占比
     */
    private String prepaymentRatio;

    /**
     * 支付状态
     */
    private String payStatus;

    /**
     * Like changeDate, this is java.sql.Date, whose toString prints only yyyy-mm-dd, so the
     * generated toString shows no time of day.
     */
    private Date payTime;
    /**
     * 付款单号
     */
    private String payOrderId;

    /**
     * 支付方名称
     */
    private String payName;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 支付单金额/转款金额
     */
    private BigDecimal payOrderAmt;

    /**
     * 收款方名称
     */
    private String recName;
    /**
     * 操作类型
     */
    private String operType;

    /**
     * A BigDecimal, while payRatio and prepaymentRatio are Strings, so those two must be parsed
     * before any arithmetic with this value.
     */
    private BigDecimal warrantyRatio;

    /**
     * 操作人
     */
    private Long operatorId;

    /**
     * 操作人名称
     */
    private String operatorName;

    /**
     * 操作人机构
     */
    private Long companyId;

    /**
     * 操作人机构名称
     */
    private String companyName;

    /**
     * 原单号
     */
    private String outRefundOrderSn;

    /**
     * 流程标识
     */
    private String flowType;

    /**
     * 付款单号
     */
    private String payableNo;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 支付类型
     */
    private String paymentType;

    /**
     * 金融交易凭证号
     */
    private String notificationNo;

    /**
     * IP地址
     */
    private String ipAddress;
}
