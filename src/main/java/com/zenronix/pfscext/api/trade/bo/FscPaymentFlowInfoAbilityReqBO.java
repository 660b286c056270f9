/*
 * Paged filter for payment flows that extends PfscExtReqPageBaseBO. It adds order, application,
 * settlement and flow numbers, payer and payee names, creator, channel and member user type. The
 * single String orderCodeOrChildOrderCode carries either an order code or a child order code, and
 * this class does not record which. flowType is a nullable Integer.
 */
package com.zenronix.pfscext.api.trade.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 支付流水分页查询入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPaymentFlowInfoAbilityReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 982955138077563046L;

    /**
     * 流水标识
     */
    private String flowFlag;

    /**
     * 流水类型
     */
    private Integer flowType;

    /**
     * 订单编号或子订单编号
     */
    private String orderCodeOrChildOrderCode;

    /**
     * 付款申请单编号
     */
    private String applyNo;

    /**
     * 结算单编号
     */
    private String notificationNo;

    /**
     * 付款流水号
     */
    private String outOrderId;

    /**
     * 付款方名称
     */
    private String payName;

    /**
     * 收款方名称
     */
    private String recName;

    /**
     * 支付流水号
     */
    private String paymentFlowId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 会员用户类型
     */
    private String memUserType;
}
