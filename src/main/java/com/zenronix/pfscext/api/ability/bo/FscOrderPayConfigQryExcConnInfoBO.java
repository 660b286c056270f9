/*
 * Serializable holder for payment-contract data: one contract's name, code and ID, a list of
 * contract IDs, the signing unit, and the contract's payment node rule, term days and delay days.
 */
package com.zenronix.pfscext.api.ability.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The generated setter keeps the given list reference, and equals compares lists element by
 * element.
 */
@Data
public class FscOrderPayConfigQryExcConnInfoBO implements Serializable {

	private static final long serialVersionUID = 1802206268426457311L;

	// 付款合同名称
	private String payContractName;

	// 付款合同编码
	private String payContractNo;

	// 付款合同ID
	private Long payContractId;

	// 付款合同ID列表
	private List<Long> payContractIdList;

	// 付款合同签订单位名称
	private String payContractSignOrgName;

	// 付款合同签订单位ID
	private Long payContractSignOrgId;

	// 合同付款节点规则
	private Integer payNodeRule;

	// 合同账期（天数）
	private Integer paymentDays;

	// 合同延迟到货天数
	private Integer delayDays;
}
