/*
 * Holds one row of a payment checking result as a mutable bean, with a getter and a setter for
 * every field and no logic besides toString. The fields fall into four groups: payment-side
 * values, order-side values, a one-character checking result, and four count and total fields.
 * Each setter writes its field independently, so no value here is derived from another. toString
 * lists all twenty-two fields.
 */
package com.zenronix.pfscext.dao.po;

import java.math.BigDecimal;
import java.util.Date;

public class PayCheckingRst {

	private String orderId;		// 付款单号
	private Date merDate;		// 请求时间
	private Date payDate;		// 付款时间
	private BigDecimal payAmt;  // 付款金额
	private Date settleDate;    // 清算日期
	private String transState;  // 交易状态
	private Date transTime;     // 处理时间
	private String orderNo; 	// 订单编号
	private String inquiryNo;	// 采购询价编号
	private Long operUnitNo;    // 付款人
	private Date orderDate;     // 下单时间
	private BigDecimal orderAmt;// 订单金额
	private String paymentStatus; // 付款状态
	private Long supplierId;    // 供应商ID
	private String payPass;		// 付款通道
	/**
	 * Primitive char, so before setCheckingRst runs it holds the zero char (value 0) rather than
	 * null. toString then prints that invisible character.
	 */
	private char checkingRst;   // 对账结果
	private BigDecimal orderPaySameAmt; // 相同总额
	private Long orderPaySameCount;     // 相同笔数
	
	
	/**
	 * These four aggregate fields are boxed Long and BigDecimal, so they read back as null, not
	 * zero, until set. Nothing in this class sums or counts the per-row fields to fill them.
	 */
	private Long orderCount;
	private BigDecimal orderTotalAmt;
	private BigDecimal payTotalAmt;
	private Long payCount;
	
	
	
	
	
	
	public Long getOrderCount() {
		return orderCount;
	}
	public BigDecimal getOrderTotalAmt() {
		return orderTotalAmt;
	}
	public BigDecimal getPayTotalAmt() {
		return payTotalAmt;
	}
	public Long getPayCount() {
		return payCount;
	}
	public void setOrderCount(Long orderCount) {
		this.orderCount = orderCount;
	}
	public void setOrderTotalAmt(BigDecimal orderTotalAmt) {
		this.orderTotalAmt = orderTotalAmt;
	}
	public void setPayTotalAmt(BigDecimal payTotalAmt) {
		this.payTotalAmt = payTotalAmt;
	}
	public void setPayCount(Long payCount) {
		this.payCount = payCount;
	}
	public String getPayPass() {
		return payPass;
	}
	public void setPayPass(String payPass) {
		this.payPass = payPass;
	}
	public String getOrderId() {
		return orderId;
	}
	public Date getMerDate() {
		return merDate;
	}
	public Date getPayDate() {
		return payDate;
	}
	public BigDecimal getPayAmt() {
		return payAmt;
	}
	public String getTransState() {
		return transState;
	}
	public Date getTransTime() {
		return transTime;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public Date getOrderDate() {
		return orderDate;
	}
	public BigDecimal getOrderAmt() {
		return orderAmt;
	}
	/**
	 * Returns a primitive, so it never yields null; an unset result comes back as the zero char.
	 */
	public char getCheckingRst() {
		return checkingRst;
	}
	public BigDecimal getOrderPaySameAmt() {
		return orderPaySameAmt;
	}
	public Long getOrderPaySameCount() {
		return orderPaySameCount;
	}
	/**
	 * The order id here is a String, unlike the Long order ids in the other holders, so a Long
	 * value must be converted to text before it is passed in.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setMerDate(Date merDate) {
		this.merDate = merDate;
	}
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}
	public void setPayAmt(BigDecimal payAmt) {
		this.payAmt = payAmt;
	}
	public void setTransState(String transState) {
		this.transState = transState;
	}
	public void setTransTime(Date transTime) {
		this.transTime = transTime;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}
	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}
	public void setCheckingRst(char checkingRst) {
		this.checkingRst = checkingRst;
	}
	public void setOrderPaySameAmt(BigDecimal orderPaySameAmt) {
		this.orderPaySameAmt = orderPaySameAmt;
	}
	public void setOrderPaySameCount(Long orderPaySameCount) {
		this.orderPaySameCount = orderPaySameCount;
	}
	public Date getSettleDate() {
		return settleDate;
	}
	public void setSettleDate(Date settleDate) {
		this.settleDate = settleDate;
	}
	public Long getOperUnitNo() {
		return operUnitNo;
	}
	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public Long getSupplierId() {
		return supplierId;
	}
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}
	public String getInquiryNo() {
		return inquiryNo;
	}
	public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}
	/**
	 * Builds the text by string concatenation, and null fields print as "null". Date fields use
	 * Date.toString, which formats in the JVM default time zone. BigDecimal fields use
	 * BigDecimal.toString, which can switch to exponent form such as 1E+3 for some scales.
	 */
	@Override
	public String toString() {
		return "PayCheckingRst [orderId=" + orderId + ", merDate=" + merDate + ", payDate=" + payDate + ", payAmt="
				+ payAmt + ", settleDate=" + settleDate + ", transState=" + transState + ", transTime=" + transTime
				+ ", orderNo=" + orderNo + ", inquiryNo=" + inquiryNo + ", operUnitNo=" + operUnitNo + ", orderDate="
				+ orderDate + ", orderAmt=" + orderAmt + ", paymentStatus=" + paymentStatus + ", supplierId="
				+ supplierId + ", payPass=" + payPass + ", checkingRst=" + checkingRst + ", orderPaySameAmt="
				+ orderPaySameAmt + ", orderPaySameCount=" + orderPaySameCount + ", orderCount=" + orderCount
				+ ", orderTotalAmt=" + orderTotalAmt + ", payTotalAmt=" + payTotalAmt + ", payCount=" + payCount + "]";
	}
	
	
	

}
