/*
 * Holds one row of payment and order data: a serialNumber, amounts, times and names, with each
 * status kept as a text field rather than as a code. It is a plain mutable holder with no checks
 * or derived values; callers set each field and read it back. toString prints all fifteen fields
 * in declaration order. Unlike SaleItemInfoExt, it does not implement Serializable.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

public class ToBePendingInvoiceVO {
	
	/**
	 * An Integer wrapper, so an unset value is null rather than 0. Nothing here assigns or checks
	 * it, so numbering and uniqueness depend on the code that fills the rows.
	 */
	private Integer serialNumber;
	private String payFeeTypeDesc;
	private String inquiryNo;
	private Date orderTime;
	private String supplierName;
	private String payOrderName;
	/**
	 * orderTotalMoney and payMoney are independent BigDecimals; nothing checks that either is
	 * non-null or that payMoney stays within orderTotalMoney.
	 */
	private BigDecimal orderTotalMoney;
	private BigDecimal payMoney;
	private String payPassDesc;
	/**
	 * The stored Date is the caller's own mutable object, so later changes to it show through
	 * getPayFinshTime and toString.
	 */
	private Date payFinshTime;
	private String paymentStatusDesc;
	private String orderStatusDesc;
	private String mark;
	private String operatorName;
	private String approvalStatusDesc;
	
	public Integer getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(Integer serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getPayFeeTypeDesc() {
		return payFeeTypeDesc;
	}
	public void setPayFeeTypeDesc(String payFeeTypeDesc) {
		this.payFeeTypeDesc = payFeeTypeDesc;
	}
	public String getInquiryNo() {
		return inquiryNo;
	}
	public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}
	public Date getOrderTime() {
		return orderTime;
	}
	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public String getPayOrderName() {
		return payOrderName;
	}
	public void setPayOrderName(String payOrderName) {
		this.payOrderName = payOrderName;
	}
	public BigDecimal getOrderTotalMoney() {
		return orderTotalMoney;
	}
	public void setOrderTotalMoney(BigDecimal orderTotalMoney) {
		this.orderTotalMoney = orderTotalMoney;
	}
	public BigDecimal getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}
	public String getPayPassDesc() {
		return payPassDesc;
	}
	public void setPayPassDesc(String payPassDesc) {
		this.payPassDesc = payPassDesc;
	}
	public Date getPayFinshTime() {
		return payFinshTime;
	}
	public void setPayFinshTime(Date payFinshTime) {
		this.payFinshTime = payFinshTime;
	}
	public String getPaymentStatusDesc() {
		return paymentStatusDesc;
	}
	public void setPaymentStatusDesc(String paymentStatusDesc) {
		this.paymentStatusDesc = paymentStatusDesc;
	}
	public String getOrderStatusDesc() {
		return orderStatusDesc;
	}
	public void setOrderStatusDesc(String orderStatusDesc) {
		this.orderStatusDesc = orderStatusDesc;
	}
	public String getMark() {
		return mark;
	}
	public void setMark(String mark) {
		this.mark = mark;
	}
	public String getOperatorName() {
		return operatorName;
	}
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	public String getApprovalStatusDesc() {
		return approvalStatusDesc;
	}
	public void setApprovalStatusDesc(String approvalStatusDesc) {
		this.approvalStatusDesc = approvalStatusDesc;
	}
	
	/**
	 * Joins every field in declaration order. Date values print through Date.toString in the JVM
	 * default time zone, and null fields print as the text null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("ToBePendingInvoiceVO [serialNumber=")
				.append(serialNumber).append(", payFeeTypeDesc=")
				.append(payFeeTypeDesc).append(", inquiryNo=").append(inquiryNo)
				.append(", orderTime=").append(orderTime).append(", supplierName=")
				.append(supplierName).append(", payOrderName=")
				.append(payOrderName).append(", orderTotalMoney=")
				.append(orderTotalMoney).append(", payMoney=").append(payMoney)
				.append(", payPassDesc=").append(payPassDesc).append(", payFinshTime=")
				.append(payFinshTime).append(", paymentStatusDesc=")
				.append(paymentStatusDesc).append(", orderStatusDesc=")
				.append(orderStatusDesc).append(", mark=").append(mark)
				.append(", operatorName=").append(operatorName).append(", approvalStatusDesc=")
				.append(approvalStatusDesc).append("]")
				.toString();
	}
	
}
