/*
 * Row of a payment-flow list. It carries nearly all of PaymentFlowInfoBO's fields, plus text
 * companions for channel, pay type, flow flag and flow type, and activity number and name,
 * purchase order, export and pay-detail fields. Nothing here computes one field from another, so
 * each companion and export value stays null until a caller sets it. Because the names match, a
 * copy by property name from PaymentFlowInfoBO fills the shared fields; billDate has no
 * counterpart here, and the added fields stay null.
 */
package com.zenronix.pfscext.api.trade.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付流水信息（列表行）
 */
@Data
public class PaymentFlowInfoRspBO implements Serializable {

    /**
     * Fixed serialization id; changing it stops earlier serialized rows from being read back.
     */
    private static final long serialVersionUID = -1645755209336042564L;

    /**
     * 序号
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
     * 单位ID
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
     * 支付渠道描述
     */
    private String payChannelStr;

    /**
     * 付款类型
     */
    private String payType;

    /**
     * 付款类型描述
     */
    private String payTypeStr;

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
     * Text counterpart of flowFlag, held separately in the same way as payChannelStr beside
     * payChannel.
     */
    private String flowFlagStr;

    /**
     * 支付状态
     */
    private String paymentStatus;

    /**
     * 结果JSON
     */
    private String resultJson;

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
     * 流水类型
     */
    private Integer flowType;

    /**
     * Text counterpart of the Integer flowType, set independently of it.
     */
    private String flowTypeStr;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 子商城订单号
     */
    private String childOrderCode;

    /**
     * 支付附言
     */
    private String payAttche;

    /**
     * 收款方名称
     */
    private String recName;

    /**
     * 付款方名称
     */
    private String payName;

    /**
     * 线下转账前台回调URL
     */
    private String offlineWebUrl;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 通知单号
     */
    private String notificationNo;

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
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * String code held beside the numeric inspectionId; this class does not keep the two in step.
     */
    private String inspectionCode;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 活动id
     */
    private Long activityId;

    /**
     * 活动编号
     */
    private String activityNo;

    /**
     * 活动名称
     */
    private String activityName;

    /**
     * 对账单前端跳转addr
     */
    private String billSysUrl;

    /**
     * Stands alone: this class has no refundStatus code field, so this text is the only refund
     * status it carries.
     */
    private String refundStatusStr;

    /**
     * 采购单ID
     */
    private Long purchaseOrderId;

    /**
     * 下游订单申请单号
     */
    private String orderApplyNo;

    /**
     * 付款申请编号 付款通知编号
     */
    private String exportApplyAndNotiNo;

    /**
     * Independent of orderCode: setting one leaves the other unchanged, so the two may hold
     * different text.
     */
    private String exportOrderCode;

    /**
     * Likewise independent of childOrderCode.
     */
    private String exportChildOrderCode;

    /**
     * A String, not a Boolean, so whatever text a caller sets is kept as given; it is paired with
     * payDetailUrl.
     */
    private String payDetailFlag;

    /**
     * Address held beside payDetailFlag; nothing here checks that one is set when the other is.
     */
    private String payDetailUrl;
}
