/*
 * Holds one payment-apply line item's paid-so-far amount, unpaid amount and payment time, keyed by
 * its in-system id; all are plain strings, so no format is checked here.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 明细项内容对象
 */
@Data
public class BusiDealErpCallbackPaymentApplyInfoItemBO implements Serializable {

	private static final long serialVersionUID = 7387710098076620469L;

	/**
	 * 系统内唯一编码
	 */
	private String paymentApplyItemId;

	/**
	 * 累计支付金额
	 */
	private String cumulativePaymentAmount;

	/**
	 * 未支付金额
	 */
	private String unpaidAmount;

	/**
	 * 支付时间
	 */
	private String paymentTime;

}
