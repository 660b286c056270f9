/*
 * Carries a payment flow's extended refund data, an external refund order number and an amount,
 * with Lombok @Data generating the accessors, equals and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 支付流水扩展信息 实体类
 */
@Data
public class PaymentFlowInfoExtJsonBO {

    private static final long serialVersionUID = -4019895242910498679L;

    /**
     * 外部退款单号
     */
    private String outRefundOrderSn;

    /**
     * 退款金额
     */
    private BigDecimal refundAmt;

}
