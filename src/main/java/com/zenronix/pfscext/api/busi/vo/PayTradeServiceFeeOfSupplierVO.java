/*
 * Holds one service-fee payment record as a plain mutable bean whose thirteen fields are set and
 * read through matching accessors, with no trimming, validation or conversion in between. Payment
 * way, payment status and approval status are kept as Strings, so no code-to-text mapping happens
 * here. Money values are BigDecimal and times are java.util.Date. The class does not implement
 * Serializable, and toString prints every field in declaration order.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 服务费交易信息VO
 * 
 */
public class PayTradeServiceFeeOfSupplierVO {
	/**
	 * 序号
	 */
	private Integer serialNumber;
	
	/**
	 * 服务费名称
	 */
	private String payFeeTypeDesc;
	
	/**
	 * 原单号
	 */
	private String inquiryNo;
	
	/**
	 * 支付申请时间
	 */
	private Date orderTime;
	
	/**
	 * 采购单名称
	 */
	private String payOrderName;
	
	/**
	 * 服务费金额
	 */
	private BigDecimal orderTotalMoney;
	
	/**
	 * 支付金额
	 */
	private BigDecimal payMoney;
	
	/**
	 * 支付方式：0、自由申请 1、驾驶舱申请
	 */
	private String payPassDesc;
	
	/**
	 * 支付完成时间
	 */
	private Date payFinshTime;
	
	/**
	 * 状态(1：已支付 2：未支付(驾驶舱申请状态: 0: 待支付; 3: 待审批; 4:支付失败; 9: 已取消))
	 */
	private String paymentStatusDesc;
	
	/**
	 * 收款单位
	 */
	private String operUnitName;
	
	/**
	 * 申请人
	 */
	private String planUserName;
	
	/**
	 * 审批状态
	 */
	private String approvalStatusDesc;

	public Integer getSerialNumber() {
		return serialNumber;
	}

	/**
	 * serialNumber is a boxed Integer, so an unset serial number is null, and unboxing it into an
	 * int throws NullPointerException.
	 */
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

	/**
	 * Date is mutable and the reference is stored as passed. A caller that later changes that same
	 * Date object also changes this bean's orderTime.
	 */
	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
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

	/**
	 * orderTotalMoney and payMoney are independent. Nothing here derives one from the other or
	 * compares them.
	 */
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

	/**
	 * Any String is accepted. The codes listed on the field comment are not checked or translated.
	 */
	public void setPayPassDesc(String payPassDesc) {
		this.payPassDesc = payPassDesc;
	}

	public Date getPayFinshTime() {
		return payFinshTime;
	}

	/**
	 * payFinshTime is stored by reference like orderTime, and it may stay null while no completion
	 * time has been set.
	 */
	public void setPayFinshTime(Date payFinshTime) {
		this.payFinshTime = payFinshTime;
	}

	public String getPaymentStatusDesc() {
		return paymentStatusDesc;
	}

	public void setPaymentStatusDesc(String paymentStatusDesc) {
		this.paymentStatusDesc = paymentStatusDesc;
	}

	public String getOperUnitName() {
		return operUnitName;
	}

	public void setOperUnitName(String operUnitName) {
		this.operUnitName = operUnitName;
	}

	public String getPlanUserName() {
		return planUserName;
	}

	public void setPlanUserName(String planUserName) {
		this.planUserName = planUserName;
	}

	public String getApprovalStatusDesc() {
		return approvalStatusDesc;
	}

	public void setApprovalStatusDesc(String approvalStatusDesc) {
		this.approvalStatusDesc = approvalStatusDesc;
	}

	/**
	 * Date fields print through Date.toString, which uses the JVM's default time zone, so the same
	 * instant can read differently on servers set to different zones.
	 */
	@Override
	public String toString() {
		// A null field appends the text null. For example, a fresh instance with only serialNumber
		// set to 5 starts "PayTradeServiceFeeOfSupplierVO [serialNumber=5, payFeeTypeDesc=null".
		StringBuilder builder = new StringBuilder();
		builder.append("PayTradeServiceFeeOfSupplierVO [serialNumber=");
		builder.append(serialNumber);
		builder.append(", payFeeTypeDesc=");
		builder.append(payFeeTypeDesc);
		builder.append(", inquiryNo=");
		builder.append(inquiryNo);
		builder.append(", orderTime=");
		builder.append(orderTime);
		builder.append(", payOrderName=");
		builder.append(payOrderName);
		builder.append(", orderTotalMoney=");
		builder.append(orderTotalMoney);
		builder.append(", payMoney=");
		builder.append(payMoney);
		builder.append(", payPassDesc=");
		builder.append(payPassDesc);
		builder.append(", payFinshTime=");
		builder.append(payFinshTime);
		builder.append(", paymentStatusDesc=");
		builder.append(paymentStatusDesc);
		builder.append(", operUnitName=");
		builder.append(operUnitName);
		builder.append(", planUserName=");
		builder.append(planUserName);
		builder.append(", approvalStatusDesc=");
		builder.append(approvalStatusDesc);
		builder.append("]");
		return builder.toString();
	}
}
