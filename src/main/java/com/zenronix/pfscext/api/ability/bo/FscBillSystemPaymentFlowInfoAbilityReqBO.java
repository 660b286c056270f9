/*
 * Serializable request bean describing one payment flow record: the payment-apply and flow
 * numbers, the order amount, the payer and receiver units, references to the order, inspection and
 * process instance, and a free-form JSON extension. It holds data only: Lombok @Data supplies the
 * getters, setters, equals, hashCode and toString, every field is nullable, and nothing here
 * validates a value.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * The generated equals compares every field, and BigDecimal equality counts scale, so an orderAmt
 * of 1.0 and one of 1.00 make two objects unequal.
 */
@Data
public class FscBillSystemPaymentFlowInfoAbilityReqBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompilation, as long as
     * the fields change compatibly.
     */
    private static final long serialVersionUID = 5036756432690665460L;
    /**
     * 付款申请单编码
     */
    private String payApplyNo;
    /**
     * 支付流水号
     */
    private String paymentFlowId;
    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     *
     * 操作人ID
     */
    private Long createUserId;

    /**
     * 操作人NAME
     */
    private String createUserName;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 扩展1 存放JSON
     */
    private String extJson;
    /**
     * 网关标识
     */
    private String flowFlag;

    /**
     * 支付方单位编码
     */
    private Long payOrgNo;

    /**
     * 支付方单位名称
     */
    private String payName;

    /**
     * 接收方单位编码
     */
    private Long recOrgNo;

    /**
     * 接收方单位名称
     */
    private String recName;

    /**
     * 流水类型
     */
    private Integer flowType;
    /**
     * 订单编码
     */
    private String orderCode;
    /**
     * 子订单编码
     */
    private String childOrderCode;
    /**
     * 下单组织ID
     */
    private Long ordOrgId;

    /**
     * 下单公司ID
     */
    private Long ordCompanyId;

    /**
     * 下单人ID
     */
    private String ordPurchaserId;

    /**
     * 验收单ID
     */
    private Long inspectionId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 流程实例ID
     */
    private Long activityId;

    /**
     * 计费系统URL
     */
    private String billSysUrl;
    /**
     * 订单说明
     */
    private String orderDesc;

}
