/*
 * Serializable holder for one payment agreement's details: its name, code and ID, the effective
 * unit, supplier, buyer, type and variety codes with their text forms, and its payment rule, term
 * days and delay days.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a new
 * field also joins equality.
 */
@Data
public class FscOrderPayConfigQryExcAgrInfoBO implements Serializable {

	private static final long serialVersionUID = -4071239933395608197L;

	// 付款协议名称
	private String payAgrName;

	// 付款协议编码
	private String payAgrNo;

	// 付款协议ID
	private Long payAgrId;

	// 付款协议生效单位编码
	private String payAgrEcpNo;

	// 付款协议生效单位
	private String payAgrOrgNo;

	// 付款协议供应商名称
	private String payAgrSupName;

	// 付款协议供应商ID
	private Long payAgrSupId;

	// 付款协议采购员
	private String payAgrProName;

	// 付款协议采购员ID
	private Long payAgrProId;

	// 协议类型
	private Integer agreementType;

	// 协议类型-描述
	private String agreementTypeStr;

	// 协议品种
	private Integer agreementVariety;

	// 协议品种-描述
	private String agreementVarietyStr;

	// 协议付款节点规则
	private Integer payNodeRule;

	// 协议账期（天数）
	private Integer paymentDays;

	// 协议延迟到货天数
	private Integer delayDays;
}
