/*
 * Detail of one service-fee payment order: identity, supplier, amounts, status, and the people and
 * times of each step from creation, confirmation and deposit deduction to payment registration and
 * status confirmation. The coded values payOrderStatus, payOrderType, payType and payChannel each
 * come with a Str field holding display text that this class does not derive. Its fields match
 * QueryPayOrderInfoRspBO except for the invoice and signing fields the list row adds, and it
 * extends the response base, whose fields equality also compares.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 成交服务费详情查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayOrderInfoDetailRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1100448701228777115L;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 订单数量
     */
    private Long orderCount;

    /**
     * 缴费订单状态
     */
    private String payOrderStatus;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 支付订单号
     */
    private Long payOrderId;

    /**
     * 押金扣款时间
     */
    private Date deductionTime;

    /**
     * 明细确认时间
     */
    private Date confirmTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 押金扣款操作人
     */
    private String deductionUserName;

    /**
     * 缴费订单编号
     */
    private String payOrderCode;

    /**
     * 缴费订单类型
     */
    private String payOrderType;

    /**
     * 票据总金额
     */
    private BigDecimal documentAmount;

    /**
     * 实付金额
     */
    private BigDecimal actualAmount;

    /**
     * 押金扣款总金额
     */
    private BigDecimal deductionAmount;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 付款登记时间
     */
    private Date payRegisterTime;

    /**
     * 付款状态确认时间
     */
    private Date payStatusConfirmTime;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 缴费订单年份
     */
    private String payOrderYear;

    /**
     * 缴费订单月份
     */
    private String payOrderMonth;

    /**
     * 付款登记人id
     */
    private Long payRegisterUserId;

    /**
     * 付款登记人
     */
    private String payRegisterUserName;

    /**
     * 缴费订单状态描述
     */
    private String payOrderStatusStr;

    /**
     * 缴费订单类型描述
     */
    private String payOrderTypeStr;

    /**
     * 支付方式描述
     */
    private String payTypeStr;

    /**
     * 支付渠道描述
     */
    private String payChannelStr;

    /**
     * 缴费订单年月
     */
    private Date payOrderTime;

    /**
     * ID beside deductionUserName; the IDs below likewise pair with the user name fields for
     * confirmation and status confirmation, and nothing here derives one from the other.
     */
    private Long deductionUserId;

    private Long confirmUserId;

    private String confirmUserName;

    private String payVoucherName;

    private Long payStatusConfirmUserId;

    private String payStatusConfirmUserName;
}
