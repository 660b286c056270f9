package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 支付信息流水表
 */
@Data
public class FscBillSystemPaymentFlowInfoBusiReqBO implements Serializable {

    /**
     * The class is Serializable, so this fixed ID is the stream version readers check. Without it
     * Java derives one from the class shape, and adding or renaming a field would make old
     * payloads fail with InvalidClassException. No field is transient, so every field here is
     * written, and each field type (String, Long, Integer, BigDecimal, Date) is itself
     * serializable. Change this number only on purpose, to reject payloads written by an earlier
     * layout.
     */
    private static final long serialVersionUID = 8208768146355832488L;

    // 汇付申请编号
    private String payApplyNo;
    // 第三方传入，当payResultFlag为真实，需要有值的字段
    // 外部订单号（第三方传入）
    private String outOrderId;

    // 第三方参数:payResultFlag为假时，需要有值的字段
    // 退款交易，必填，需要传入支付时的外部订单号（第三方传入）
    private String returnOutOrderId;

    // 汇付申请单号或退款单号
    private String paymentFlowId;

    // 交易金额
    private BigDecimal orderAmt;

    // 交易人id
    private Long createUserId;

    // 交易人姓名
    private String createUserName;

    // 支付时间
    private Date payTime;
    // 支付扩展字段
    private String extJson;
    // 流水标识
    private String flowFlag;

    // 付款公司/机构编号(code)
    private Long payOrgNo;

    // 付款公司/机构名称
    private String payName;

    // 收款公司/机构编号(code)
    private Long recOrgNo;

    // 收款公司/机构名称
    private String recName;

    // 流程标识(0借款流程，1还款流程)
    private Integer flowType;

    // 订单号
    private String orderCode;

    // 子订单号
    private String childOrderCode;

    // 预算组织id
    private Long ordOrgId;
    // 所属公司id
    private Long ordCompanyId;

    // 采购员id
    private String ordPurchaserId;

    /**
     * 验收单id
     */
    private Long inspectionId;
    /**
     * 订单id
     */
    private Long orderId;
    // 活动ID
    private Long activityId;

    // 结算中心URL
    private String billSysUrl;

    // 业务参数:商户号
    private Long merchantId;

    // 业务参数:机构号
    private Long orgId;

    // 业务参数:商品描述
    private String orderDesc;

    // 业务参数:支付渠道 "WXPAY"微信;"ALIPAY"支付宝
    private String payChannel;

    // 业务参数:支付方式"BIND"绑定支付;"OFFLINE"线下支付
    private String payType;

    // 业务参数:前端通知地址
    private String webUrl;

    // 业务参数:后端通知地址
    private String asynUrl;

    // 业务参数:客户端IP
    private String clientIp;

    // 业务参数:业务订单备注
    private String orderRemark;

    // 业务参数:业务订单数据
    private String busiReqData;

    // 第三方参数：
    // 汇付订单id
    private String payOrderId;

    // 第三方参数：
    // 支付链接
    private String bankUrl;

    // 第三方参数：
    // 银行返回流水id
    private String bankFlowId;

    // 创建时间
    private Date createTime;

    // 业务系统回调
    // 付款状态
    private String paymentStatus;

    // 业务系统回调
    // 付款明细json
    private String resultJson;

    // 业务类型 YW101:订单支付 YW201:退货收款 YW301:订单补开发票收款
    // 如有新的需求，请找管理员将业务码登记S_BUSI_CODE表中
    private String busiCode;

    // 账目编码json 格式
    private String payAttche;

    // 线下支付前端地址
    private String offlineWebUrl;

}
