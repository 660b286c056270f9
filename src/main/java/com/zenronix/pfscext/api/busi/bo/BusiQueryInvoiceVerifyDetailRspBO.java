/*
 * Holds the invoice check result for one notification number: a numeric result code with its text
 * description, the per-item matching details, and two sets of three amounts, one from the mall
 * order and one from the document. The result-code setter is the one accessor with logic, because
 * it also fills the description; every other accessor just stores or returns its field. The
 * invoice check response in this document returns a list of these.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.MatchingResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 发票核对明细
 */
public class BusiQueryInvoiceVerifyDetailRspBO implements Serializable{

	/**
	 * Fixed serialization version; keep it stable so that earlier serialized instances still
	 * deserialize.
	 */
	private static final long serialVersionUID = 4707380663265934194L;
	
	// 通知单号
	private String notificationNo;
	
	// 核对结果 
	private Integer verifyResult;
	
	// 核对结果描述 
	private String verifyResultDescr;
	
	// 核对详情 
	private List<MatchingResult> summaries;
	
	// 商城订单金额
	private BigDecimal orderAmount;
	
	// 商城订单税额
	private BigDecimal orderTaxAmt;
	
	// 商城订单不含税金额
	private BigDecimal orderUntaxAmt;
	
	// 单据金额
	private BigDecimal invoiceAmount;
	
	// 单据税额 
	private BigDecimal invoiceTaxAmt;
	
	// 单据不含税金额 
	private BigDecimal invoiceUntaxAmt;

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public Integer getVerifyResult() {
		return verifyResult;
	}

	/**
	 * The result code is stored before the description is derived from it. A null argument is
	 * stored and leaves the previous description as it was.
	 */
	public void setVerifyResult(Integer verifyResult) {
		this.verifyResult = verifyResult;
		
		// Uses equals rather than == so that a null argument is never unboxed and cannot throw;
		// codes other than 1 and 0, such as 2, also leave the description untouched.
		if (Integer.valueOf(1).equals(verifyResult)) {
			setVerifyResultDescr("核对匹配");
		} else if (Integer.valueOf(0).equals(verifyResult)) {
			setVerifyResultDescr("核对存在差异");
		}
	}

	public String getVerifyResultDescr() {
		return verifyResultDescr;
	}

	/**
	 * Calling this after setVerifyResult replaces the derived text, and a later setVerifyResult
	 * with 1 or 0 overwrites it again, so whichever of the two runs last decides the description.
	 */
	public void setVerifyResultDescr(String verifyResultDescr) {
		this.verifyResultDescr = verifyResultDescr;
	}

	public List<MatchingResult> getSummaries() {
		return summaries;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in this result.
	 */
	public void setSummaries(List<MatchingResult> summaries) {
		this.summaries = summaries;
	}

	/**
	 * The order amounts and the document amounts are stored side by side; nothing here compares
	 * them or checks that untaxed plus tax equals the total.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getOrderTaxAmt() {
		return orderTaxAmt;
	}

	public void setOrderTaxAmt(BigDecimal orderTaxAmt) {
		this.orderTaxAmt = orderTaxAmt;
	}

	public BigDecimal getOrderUntaxAmt() {
		return orderUntaxAmt;
	}

	public void setOrderUntaxAmt(BigDecimal orderUntaxAmt) {
		this.orderUntaxAmt = orderUntaxAmt;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public BigDecimal getInvoiceTaxAmt() {
		return invoiceTaxAmt;
	}

	public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt) {
		this.invoiceTaxAmt = invoiceTaxAmt;
	}

	public BigDecimal getInvoiceUntaxAmt() {
		return invoiceUntaxAmt;
	}

	public void setInvoiceUntaxAmt(BigDecimal invoiceUntaxAmt) {
		this.invoiceUntaxAmt = invoiceUntaxAmt;
	}

	@Override
	public String toString() {
		// Prints summaries through the list's own toString, so each matching detail appears in the
		// text.
		return "BusiQueryInvoiceVerifyDetailRspBO [notificationNo="
				+ notificationNo + ", verifyResult=" + verifyResult
				+ ", verifyResultDescr=" + verifyResultDescr + ", summaries="
				+ summaries + ", orderAmount=" + orderAmount + ", orderTaxAmt="
				+ orderTaxAmt + ", orderUntaxAmt=" + orderUntaxAmt
				+ ", invoiceAmount=" + invoiceAmount + ", invoiceTaxAmt="
				+ invoiceTaxAmt + ", invoiceUntaxAmt=" + invoiceUntaxAmt + "]";
	}

}
