/*
 * Carries the filters for a paged query of platform and service fee payments. The filters are
 * payment and inquiry numbers, a supplier, an amount, a status, an operator, fee types, and three
 * date ranges, each given as a begin Date and an end Date. Page settings come from the
 * PfscExtReqPageBaseBO parent. This type only stores values: it does not check that any field is
 * set or that a begin date precedes its end date.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class BusiForConfirmQryPlatAndServiceFeeListReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 357654648699120375L;
	/** 支付单号 */
	private String payOrderNo;
	/** 询价单编号 */
	private String inquiryNo;
	/** 支付订单日期--开始时间 */
	private Date orderTimeBegin;
	/** 支付订单日期--结束时间 */
	private Date orderTimeEnd;
	/** 供应商ID */
	private Long supplierId;
	/** 支付发起日期--开始时间 */
	private Date payStartTimeBegin;
	/** 支付发起日期--结束时间 */
	private Date payStartTimeEnd;
	/** 支付完成日期--开始时间 */
	private Date payFinshTimeBegin;
	/** 支付完成日期--结束时间 */
	private Date payFinshTimeEnd;
	/** 费用类型 */
	private String payFeeType;
	/** 费用类型集合*/
	private List<String> payFeeTypeList;
	/** 支付金额 */
	private BigDecimal payMoney;
	/** 支付方式 */
	private String paymentStatus;
	/**操作人*/
	private Long operator;
	
	public String getPayOrderNo() {
		return payOrderNo;
	}
	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}
	public String getInquiryNo() {
		return inquiryNo;
	}
	public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}
	public Date getOrderTimeBegin() {
		return orderTimeBegin;
	}
	/**
	 * The begin and end of each date range are separate fields, so one side may be set while the
	 * other stays null.
	 */
	public void setOrderTimeBegin(Date orderTimeBegin) {
		this.orderTimeBegin = orderTimeBegin;
	}
	public Date getOrderTimeEnd() {
		return orderTimeEnd;
	}
	public void setOrderTimeEnd(Date orderTimeEnd) {
		this.orderTimeEnd = orderTimeEnd;
	}
	public Long getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}
	public Date getPayStartTimeBegin() {
		return payStartTimeBegin;
	}
	public void setPayStartTimeBegin(Date payStartTimeBegin) {
		this.payStartTimeBegin = payStartTimeBegin;
	}
	public Date getPayStartTimeEnd() {
		return payStartTimeEnd;
	}
	public void setPayStartTimeEnd(Date payStartTimeEnd) {
		this.payStartTimeEnd = payStartTimeEnd;
	}
	public String getPayFeeType() {
		return payFeeType;
	}
	public void setPayFeeType(String payFeeType) {
		this.payFeeType = payFeeType;
	}
	public BigDecimal getPayMoney() {
		return payMoney;
	}
	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	public Long getOperator() {
		return operator;
	}
	/**
	 * The operator is stored here but does not appear in toString output.
	 */
	public void setOperator(Long operator) {
		this.operator = operator;
	}
	public Date getPayFinshTimeBegin() {
		return payFinshTimeBegin;
	}
	public void setPayFinshTimeBegin(Date payFinshTimeBegin) {
		this.payFinshTimeBegin = payFinshTimeBegin;
	}
	public Date getPayFinshTimeEnd() {
		return payFinshTimeEnd;
	}
	public void setPayFinshTimeEnd(Date payFinshTimeEnd) {
		this.payFinshTimeEnd = payFinshTimeEnd;
	}
	public List<String> getPayFeeTypeList() {
		return payFeeTypeList;
	}
	/**
	 * The list is held alongside the single payFeeType, and the two are independent. The setter
	 * keeps the caller's list reference rather than copying it, so later changes to that list show
	 * up here.
	 */
	public void setPayFeeTypeList(List<String> payFeeTypeList) {
		this.payFeeTypeList = payFeeTypeList;
	}
	@Override
	public String toString() {
		// The output labels orderTimeBegin and orderTimeEnd as orderDateBegin and orderDateEnd. It
		// leaves out operator and the inherited paging fields, since super.toString() is not
		// called.
		return "BusiForConfirmQryPlatAndServiceFeeListReqBO [payOrderNo= " + payOrderNo + ", inquiryNo=" + inquiryNo
				+ ", orderDateBegin=" + orderTimeBegin + ", orderDateEnd=" + orderTimeEnd
				+ ", supplierId=" + supplierId + ", payStartTimeBegin="+ payStartTimeBegin + 
				", payStartTimeEnd="+ payStartTimeEnd +", payFeeType=" + payFeeType 
				+ ", payMoney=" + payMoney + ", paymentStatus=" + paymentStatus 
				+ ", payFinshTimeBegin=" + payFinshTimeBegin +", payFinshTimeEnd=" + payFinshTimeEnd
				+ ", payFeeTypeList=" + payFeeTypeList +"]";
	}
	
}
