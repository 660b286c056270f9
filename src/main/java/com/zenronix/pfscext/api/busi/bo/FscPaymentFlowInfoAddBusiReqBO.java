/*
 * Carries the inputs for adding a payment flow record as one serializable bean, including order
 * and flow identifiers, the amount, payer and receiver organisations, payment channel, callback
 * addresses and result data; Lombok's @Data generates the accessors, equals, hashCode and
 * toString, and the class itself holds no logic or validation.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class FscPaymentFlowInfoAddBusiReqBO implements Serializable {

    /**
     * Deserialization compares this value, so changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 8208768146355832488L;

    private String payApplyNo;

    private String outOrderId;

    private String returnOutOrderId;

    private String paymentFlowId;


    /**
     * BigDecimal keeps the amount as an exact decimal, so it has no binary floating-point
     * rounding.
     */
    private BigDecimal orderAmt;


    private Long createUserId;

    private String createUserName;

    /**
     * Lombok's generated getter and setter pass this mutable Date by reference, so the caller and
     * this object share one instance.
     */
    private Date payTime;

    private String extJson;

    /**
     * 流水标记
     */
    private String flowFlag;

    private Long payOrgNo;

    private String payName;

    private Long recOrgNo;

    private String recName;

    /**
     * 流水类型
     */
    private Integer flowType;

    /**
     * 电子销售单编号
     */
    private String orderCode;

    /**
     * 子订单编号
     */
    private String childOrderCode;


    private Long ordOrgId;

    private Long ordCompanyId;

    private String ordPurchaserId;

    private Long inspectionId;


    private Long orderId;
    private Long activityId;

    private String billSysUrl;

    private Long merchantId;
    private Long orgId;

    private String orderDesc;

    private String payChannel;

    private String payType;

    //同步地址
    private String webUrl;

    //异步地址
    private String asynUrl;

    //请求IP
    private String clientIp;

    private String orderRemark;

    private String busiReqData;

    /**
     * 支付平台订单表ID
     */
    private String payOrderId;

    /**
     * 支付链接
     */
    private String bankUrl;


    /**
     * 支付成功后返回的流水ID
     */
    private String bankFlowId;

    private Date createTime;
    // 支付状态
    private String paymentStatus;


    // 下单支付返回结果 json数据
    private String resultJson;
    //业务代码
    private String busiCode;

    private String payAttche;

    private String offlineWebUrl;

}
