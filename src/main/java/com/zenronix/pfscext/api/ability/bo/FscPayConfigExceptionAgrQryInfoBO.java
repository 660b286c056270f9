/*
 * Holds the exception details of a payment configuration that are tied to a payment agreement. It
 * adds the payment-node rule, payment term, acceptance delay, agreement name/number/id, and
 * customer, organization, supplier and project fields to the inherited configuration fields. Rule,
 * type and variety each come as an Integer code plus a String form.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, equals and hashCode; callSuper = true makes equality also compare
 * the inherited FscPayConfigInfoBO fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExceptionAgrQryInfoBO extends FscPayConfigInfoBO {
    private static final long serialVersionUID = 6186600448517693557L;
    /**
     * 付款节点规则
     */
    private Integer payNodeRule;
    /**
     * 付款节点规则:
     */
    private String payNodeRuleStr;
    /**
     * 付款期限
     */
    private Integer paymentDays;
    /**
     * 验收延期时长
     */
    private Integer delayDays;
    /**
     * 支付协议名称
     */
    private String payAgrName;
    /**
     * 支付协议编码
     */
    private String payAgrNo;
    /**
     * 支付协议id
     */
    private Long payAgrId;

    /**
     * 支付协议-客户编码
     */
    private String payAgrEcpNo;
    /**
     * 支付协议-国有企业编码
     */
    private String payAgrOrgNo;
    /**
     * 支付协议-供应商名称
     */
    private String payAgrSupName;
    /**
     * 支付协议-供应商ID
     */
    private Long payAgrSupId;
    /**
     * 支付协议-采购项目名称
     */
    private String payAgrProName;
    /**
     * 支付协议-采购项目ID
     */
    private Long payAgrProId;
    /**
     * 协议类型
     */
    private Integer agreementType;
    /**
     * 协议类型
     */
    private String agreementTypeStr;
    /**
     * 协议品类
     */
    private Integer agreementVariety;
    /**
     * 协议品类
     */
    private String agreementVarietyStr;



}
