/*
 * Serializable carrier for one payment-plan line: payable, paid, pending and this-time amounts,
 * payment term, paid time, type and status codes with text fields, and overdue penalty. Lombok
 * @Data generates accessors, equals, hashCode and toString; no amount is computed or cross-checked
 * here.
 */
package com.zenronix.pfscext.api.trade.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 付款明细
 *
 */
@Data
public class OrderPayVO implements Serializable {


    /**
     * Fixed serialization identifier; changing it breaks deserialization of instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 8767518916697322522L;

    /**
     * 项目编号
     */
    private String notificationNo;

    /**
     * 付款计划编号
     */
    private String payableNo;

    /**
     * 供应商
     */
    private String supplierName;

    /**
     * 付款金额
     */
    private BigDecimal payableAmt;

    /**
     * 已付款金额
     */
    private BigDecimal paidAmt;

    /**
     * 待付款金额
     */
    private BigDecimal pendingAmt;

    /**
     * 本次付款金额
     */
    private BigDecimal toPayAmt;

    /**
     * 付款账期
     */
    private Integer paymentDays;

    /**
     * 支付成功时间
     */
    private Date paidDate;

    /**
     * 支付类型
     */
    private Integer payableType;

    /**
     * 支付类型中文
     */
    private String payableTypeStr;

    /**
     * 付款状态
     */
    private String payableStatus;

    /**
     * 付款状态中文
     */
    private String payableStatusStr;


    /**
     * 逾期罚金
     */
    private BigDecimal overduePenalty;

}
