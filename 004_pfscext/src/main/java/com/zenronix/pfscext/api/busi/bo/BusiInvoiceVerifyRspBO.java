/*
 * Response object for an invoice matching and verification result. It extends PfscExtRspBaseBO
 * with the verified settlement number, a result code and description, two counts, two lists, and
 * two parallel sets of amounts, one for the settlement and one for the invoices. Each field is set
 * and read on its own. Nothing here computes a value, checks that a total equals tax plus untaxed
 * amount, or ties the counts to the list sizes, so whoever fills it must keep them consistent.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 匹配/验票结果反馈
 */
public class BusiInvoiceVerifyRspBO extends PfscExtRspBaseBO {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after the fields are edited;
	 * changing it makes streams written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 结算单单号
	 */
	private String notificationNo;
	
	/**
	 * 签收方式
	 */
	private Integer signMode;

    /**
	 * 验票结果
	 */
	private Integer verifyResult;

    /**
	 * 验票结果描述
	 */
	private String verifyResultDescr;
	
	/**
	 * 实际验票数量
	 */
	private Integer invoiceCount;

	/**
	 * 待验票数量
	 */
	private Integer orderCount;

    /**
	 * 发票验票汇总结果
	 */
	private List<MatchingResult> summaries;
	
	/**
	 * 结算金额(合计)
	 */
	private BigDecimal orderAmount;
	
	/**
	 * 结算金额(税)
	 */
	private BigDecimal orderTaxAmt;
	
	/**
	 * 结算金额(不含税)
	 */
	private BigDecimal orderUntaxAmt;

    /**
	 * 发票验票详情
	 */
	private List<InvoiceVeriySamp> details;
	
	/**
	 * 发票金额(合计)
	 */
	private BigDecimal invoiceAmount;
	
	/**
	 * 发票金额(税)
	 */
	private BigDecimal invoiceTaxAmt;
	
	/**
	 * 发票金额(不含税)
	 */
	private BigDecimal invoiceUntaxAmt;

	/**
	 * 签收人ID
	 */
	private Long verifyPersonId;
	
	public String getNotificationNo() {
		return notificationNo;
	}

	public String getVerifyResultDescr() {
		return verifyResultDescr;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public void setVerifyResultDescr(String verifyResultDescr) {
		this.verifyResultDescr = verifyResultDescr;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public Integer getSignMode() {
		return signMode;
	}

	public void setSignMode(Integer signMode) {
		this.signMode = signMode;
	}

	public BigDecimal getOrderTaxAmt() {
		return orderTaxAmt;
	}

	public BigDecimal getInvoiceTaxAmt() {
		return invoiceTaxAmt;
	}

	public void setOrderTaxAmt(BigDecimal orderTaxAmt) {
		this.orderTaxAmt = orderTaxAmt;
	}

	public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt) {
		this.invoiceTaxAmt = invoiceTaxAmt;
	}

	public Integer getInvoiceCount() {
		return invoiceCount;
	}

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setInvoiceCount(Integer invoiceCount) {
		this.invoiceCount = invoiceCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public BigDecimal getOrderUntaxAmt() {
		return orderUntaxAmt;
	}

	public BigDecimal getInvoiceUntaxAmt() {
		return invoiceUntaxAmt;
	}

	public void setOrderUntaxAmt(BigDecimal orderUntaxAmt) {
		this.orderUntaxAmt = orderUntaxAmt;
	}

	public void setInvoiceUntaxAmt(BigDecimal invoiceUntaxAmt) {
		this.invoiceUntaxAmt = invoiceUntaxAmt;
	}

	/**
	 * Returns the same list instance that was set, so changes made through it show up in this
	 * object; it is null until a list is set.
	 */
	public List<InvoiceVeriySamp> getDetails() {
		return details;
	}

	/**
	 * Stores the caller's list by reference without copying, so later edits to that list change
	 * this response too.
	 */
	public void setDetails(List<InvoiceVeriySamp> details) {
		this.details = details;
	}

	/**
	 * verifyResult is a boxed Integer whose values are not defined in this class; it stays null
	 * until set.
	 */
	public Integer getVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(Integer verifyResult) {
		this.verifyResult = verifyResult;
	}

	public List<MatchingResult> getSummaries() {
		return summaries;
	}

	public void setSummaries(List<MatchingResult> summaries) {
		this.summaries = summaries;
	}

	public Long getVerifyPersonId() {
		return verifyPersonId;
	}

	public void setVerifyPersonId(Long verifyPersonId) {
		this.verifyPersonId = verifyPersonId;
	}

	@Override
	public String toString() {
		// Lists render through each element's toString, and a null list prints as null; fields of
		// the base class are left out.
		return "BusiInvoiceVerifyRspBO [notificationNo=" + notificationNo + ", signMode=" + signMode + ", verifyResult=" + verifyResult + ", verifyResultDescr=" + verifyResultDescr + ", invoiceCount=" + invoiceCount + ", orderCount=" + orderCount + ", summaries=" + summaries + ", orderAmount=" + orderAmount + ", orderTaxAmt=" + orderTaxAmt + ", orderUntaxAmt=" + orderUntaxAmt + ", details=" + details + ", invoiceAmount=" + invoiceAmount + ", invoiceTaxAmt=" + invoiceTaxAmt + ", invoiceUntaxAmt=" + invoiceUntaxAmt + ", verifyPersonId=" + verifyPersonId + "]";
	}
	
}
