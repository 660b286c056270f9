/*
 * Holds one row of a settlement-date reconciliation: order count and total, payment count and
 * total, the count and total of entries common to both, the bank-credited total, and three
 * single-character result flags. All members are plain accessors, and no comparison is computed
 * here, so the flags hold whatever the filling code sets.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PayCheckingColVO implements Serializable {

	private static final long serialVersionUID = 1830833251100505343L;
	
	private Date settleDate; // 结算日期

	/**
	 * Counts are boxed Long, so unlike the flags they start as null and print as null until set.
	 */
	private Long orderCount; // 订单单数

	private BigDecimal orderTotalAmt; // 订单合计金额

	private BigDecimal payTotalAmt; // 付款金额

	private Long payCount; // 付款单数

	/**
	 * The common-entry count and amount are stored apart from the totals; nothing here checks that
	 * they stay at or below orderCount, payCount or the totals.
	 */
	private BigDecimal orderPaySameAmt; // 付款/订单中的相同项合计金额

	private Long orderPaySameCount; // 付款/订单中的相同项单数

	/**
	 * The result flags are primitive chars, so an unset flag is the zero char, not null, and
	 * toString prints that character instead of the word null. The class gives no meaning to any
	 * particular character.
	 */
	private char orderPayCountRst; // 单数结果

	private char orderPayTotalAmtRst; // 金额结果

	private BigDecimal bankRecAmt; // 入账合计金额
	
	private char payBankAmtResult; // 付款/银行入账合计金额结果

	public Date getSettleDate() {
		return settleDate;
	}

	public void setSettleDate(Date settleDate) {
		this.settleDate = settleDate;
	}

	public Long getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Long orderCount) {
		this.orderCount = orderCount;
	}

	public BigDecimal getOrderTotalAmt() {
		return orderTotalAmt;
	}

	public void setOrderTotalAmt(BigDecimal orderTotalAmt) {
		this.orderTotalAmt = orderTotalAmt;
	}

	public BigDecimal getPayTotalAmt() {
		return payTotalAmt;
	}

	public void setPayTotalAmt(BigDecimal payTotalAmt) {
		this.payTotalAmt = payTotalAmt;
	}

	public Long getPayCount() {
		return payCount;
	}

	public void setPayCount(Long payCount) {
		this.payCount = payCount;
	}

	public BigDecimal getOrderPaySameAmt() {
		return orderPaySameAmt;
	}

	public void setOrderPaySameAmt(BigDecimal orderPaySameAmt) {
		this.orderPaySameAmt = orderPaySameAmt;
	}

	public Long getOrderPaySameCount() {
		return orderPaySameCount;
	}

	public void setOrderPaySameCount(Long orderPaySameCount) {
		this.orderPaySameCount = orderPaySameCount;
	}

	public char getOrderPayCountRst() {
		return orderPayCountRst;
	}

	public void setOrderPayCountRst(char orderPayCountRst) {
		this.orderPayCountRst = orderPayCountRst;
	}

	public char getOrderPayTotalAmtRst() {
		return orderPayTotalAmtRst;
	}

	public void setOrderPayTotalAmtRst(char orderPayTotalAmtRst) {
		this.orderPayTotalAmtRst = orderPayTotalAmtRst;
	}

	public BigDecimal getBankRecAmt() {
		return bankRecAmt;
	}

	public void setBankRecAmt(BigDecimal bankRecAmt) {
		this.bankRecAmt = bankRecAmt;
	}

	public char getPayBankAmtResult() {
		return payBankAmtResult;
	}

	public void setPayBankAmtResult(char payBankAmtResult) {
		this.payBankAmtResult = payBankAmtResult;
	}

	/**
	 * Static accessor for the serialization constant; it reads the class, not an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Prints fields in declaration order; the settlement date uses Date.toString in the default
	 * time zone.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PayCheckingColVO [settleDate=");
		builder.append(settleDate);
		builder.append(", orderCount=");
		builder.append(orderCount);
		builder.append(", orderTotalAmt=");
		builder.append(orderTotalAmt);
		builder.append(", payTotalAmt=");
		builder.append(payTotalAmt);
		builder.append(", payCount=");
		builder.append(payCount);
		builder.append(", orderPaySameAmt=");
		builder.append(orderPaySameAmt);
		builder.append(", orderPaySameCount=");
		builder.append(orderPaySameCount);
		builder.append(", orderPayCountRst=");
		builder.append(orderPayCountRst);
		builder.append(", orderPayTotalAmtRst=");
		builder.append(orderPayTotalAmtRst);
		builder.append(", bankRecAmt=");
		builder.append(bankRecAmt);
		builder.append(", payBankAmtResult=");
		builder.append(payBankAmtResult);
		builder.append("]");
		return builder.toString();
	}
	
}
