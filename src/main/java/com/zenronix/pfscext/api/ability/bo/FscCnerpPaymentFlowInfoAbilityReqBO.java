/*
 * Carries one payment flow entry as a request: payment application and flow numbers, amount,
 * operator, payer and receiver organizations, flow type and the order it belongs to. Lombok @Data
 * generates getters, setters, equals, hashCode and toString for every field, and Serializable lets
 * the object be sent as it is.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class FscCnerpPaymentFlowInfoAbilityReqBO implements Serializable {

    /**
     * Fixed serial version, so serialized copies keep matching this class when it changes.
     */
    private static final long serialVersionUID = 5036756432690665460L;

    /**付款申请编号*/
    private String payApplyNo;
    /**付款流水编号*/
    private String paymentFlowId;
    /**付款金额*/
    private BigDecimal orderAmt;
    /**操作人ID*/
    private Long createUserId;
    /**操作人*/
    private String createUserName;

    /** 付款时间 */
    private Date payTime;
    /**扩展字段json*/
    private String extJson;
    /**账变标志*/
    private String flowFlag;
    /**付方机构编码*/
    private Long payOrgNo;
    /**付方机构名称*/
    private String payName;
    /**收方机构编码*/
    private Long recOrgNo;
    /**收方机构名称*/
    private String recName;
    /**默认101-支付-付款 102-对帐-退货*/
    private Integer flowType;

    /** 订单ID */
    private Long orderId;

    /** 订单编号 */
    private String orderCode;

    /** 订单集团ID */
    private Long ordOrgId;

    /** 订单公司ID */
    private Long ordCompanyId;

    /** 采购经办人员ID */
    private String ordPurchaserId;

    /** 活动编码 */
    private Long activityId;

    /** 业务描述 */
    private String orderDesc;

}
