/*
 * Serializable record of a single payment flow. It ties together order, return and child-order
 * references, payer and payee accounts and organisations, channel and pay type, bank-side
 * identifiers and callback addresses, status, and raw request, result and extension JSON kept as
 * strings. Lombok @Data generates getters, setters, equals, hashCode and toString over every
 * instance field, so two flows are equal only when all fields match, timestamps and JSON text
 * included. Wrapper types are used throughout, so any field may be null when unset. billDate is
 * plain text rather than a Date, and flowType is an Integer while flowFlag and paymentStatus are
 * strings.
 */
package com.zenronix.pfscext.api.trade.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付流水信息
 */
@Data
public class PaymentFlowInfoBO implements Serializable {

    /**
     * Fixed version id for Java serialization: fields can be added without breaking compatibility
     * while this value stays, but changing it makes previously serialized objects unreadable.
     * Because Lombok's equals compares orderAmt with BigDecimal.equals, scale counts, so 10.0 and
     * 10.00 make two flows unequal.
     */
    private static final long serialVersionUID = 2985838720885248576L;

    /**
     * 流水自增序列号
     */
    private Long seq;

    /**
     * 商城订单号
     */
    private String outOrderId;

    /**
     * 退货单号
     */
    private String returnOutOrderId;

    /**
     * 支付流水号
     */
    private String paymentFlowId;

    /**
     * 商户号
     */
    private Long merchantId;

    /**
     * 采购单位组织号
     */
    private Long orgId;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 订单描述
     */
    private String orderDesc;

    /**
     * 支付渠道
     */
    private String payChannel;

    /**
     * 支付方式
     */
    private String payType;

    /**
     * 前台返回地址
     */
    private String webUrl;

    /**
     * 异步通知地址
     */
    private String asynUrl;

    /**
     * 客户端地址
     */
    private String clientIp;

    /**
     * 订单备注
     */
    private String orderRemark;

    /**
     * 创建人ID
     */
    private Long createUserId;

    /**
     * 创建人名称
     */
    private String createUserName;

    /**
     * 业务请求参数
     */
    private String busiReqData;

    /**
     * 支付订单号
     */
    private String payOrderId;

    /**
     * 银行跳转URL
     */
    private String bankUrl;

    /**
     * 银行流水号
     */
    private String bankFlowId;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 扩展JSON
     */
    private String extJson;

    /**
     * 流水标识
     */
    private String flowFlag;

    /**
     * 支付状态
     */
    private String paymentStatus;

    /**
     * 结果JSON
     */
    private String resultJson;

    /**
     * 流水类型
     */
    private Integer flowType;

    /**
     * 支付附言
     */
    private String payAttche;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 付款方名称
     */
    private String payName;

    /**
     * 收款方名称
     */
    private String recName;

    /**
     * 账单日期
     */
    private String billDate;

    /**
     * 付方机构编码
     */
    private Long payOrgNo;

    /**
     * 付款账号
     */
    private String payAcctNo;

    /**
     * 付款方账户名称
     */
    private String payAcctName;

    /**
     * 账号
     */
    private String recAcctNo;

    /**
     * 收款账户名称
     */
    private String recAcctName;

    /**
     * 收方机构编码
     */
    private Long recOrgNo;

    /**
     * 业务编码
     */
    private String busiCode;

    /**
     * 线下转账前台回调URL
     */
    private String offlineWebUrl;

    /**
     * 付款申请单号
     */
    private String applyNo;

    /**
     * 结算单号
     */
    private String notificationNo;

    /**
     * 子商城订单号
     */
    private String childOrderCode;

    /**
     * 付款单号和退款单号
     */
    private String payApplyNo;

    /**
     * 下单组织id
     */
    private Long ordOrgId;

    /**
     * 下单公司id
     */
    private Long ordCompanyId;

    /**
     * 订单采购员id
     */
    private String ordPurchaserId;

    /**
     * 验收单主键
     */
    private Long inspectionId;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 对账单前端跳转addr
     */
    private String billSysUrl;
}
