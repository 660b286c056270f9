/*
 * Holds one row of a platform and service fee payment query result. The row carries payment
 * identifiers, order and payment dates, the amount, status values with their display texts, and
 * supplier, ordering-unit and operator details. It is a plain holder with getters and setters and
 * no checks, so any field may be null and callers fill in only what they have. The list response
 * type in this package uses it as its page element type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.math.BigDecimal;
import java.util.Date;

public class BusiForConfirmQryPlatAndServiceFeeRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = -5677923702474542288L;

	/** 支付单号 */
	private String payOrderNo;

	/** 询价单编号 */
	private String inquiryNo;

	/** 支付订单日期 */
	private Date orderTime;

	/** 材料类别 */
	private String materialsClass;

	/** 支付金额 */
	private BigDecimal payMoney;

	/** 支付方式 */
	private String payPassDesc;
	
	/** 支付发起日期 */
	private Date payStartTime;

	/** 支付完成日期 */
	private Date payFinshTime;

	/** 支付状态值 */
	private String paymentStatus;

	/** 支付状态 */
	private String paymentStatusDesc;

	/** 采购单状态 */
	private String orderStatusDesc;

	/** 申请单号 */
	private String applyNo;

	/** 邮寄单状态 */
	private String mailStatusDesc;

	/** 大宗订单邮寄详情 */
	private String mailDetails;

	/** 公司类型 */
	private String companyTypeDesc;

	/** 供应商名称 */
	private String supplierName;
	
	/** 供应商ID */
	private Long supplierId;

	/** 订单所属单位 */
	private String operUnitName;
	
	/** 订单所属单位id */
	private Long operUnitNo;

	/** 备注 */
	private String mark;
	
	/** 订单名称 */
	private String payOrderName;
	
	/** 差错原因 */
	private String checkingRst;
	
	/**
	 * This Integer has no default and no fixed set of values here. It stays null until a caller
	 * sets it.
	 */
	private Integer matchFlag;
	
	/** 操作员ID */
	private Long operator;
	
	/**
	 * This holds the display name that goes with the operator ID. The two are set independently,
	 * so nothing here keeps them consistent.
	 */
	private String operatorName;
	
	/**
	 * Only the description of the fee type is held here. This type has no field for a raw fee type
	 * code.
	 */
	private String payFeeTypeDesc;

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public Long getOperUnitNo() {
		return operUnitNo;
	}

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	/**
	 * This static accessor returns the serialization constant without needing an instance. It
	 * gives the same value for every object.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getPayOrderNo() {
		return payOrderNo;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public String getMaterialsClass() {
		return materialsClass;
	}

	/**
	 * BigDecimal keeps the amount as an exact decimal. Compare such amounts with compareTo rather
	 * than equals, because equals also compares scale, so 2.0 and 2.00 are not equal under equals.
	 */
	public BigDecimal getPayMoney() {
		return payMoney;
	}

	public Date getPayFinshTime() {
		return payFinshTime;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public String getMailDetails() {
		return mailDetails;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getOperUnitName() {
		return operUnitName;
	}

	public String getMark() {
		return mark;
	}

	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public void setMaterialsClass(String materialsClass) {
		this.materialsClass = materialsClass;
	}

	public void setPayMoney(BigDecimal payMoney) {
		this.payMoney = payMoney;
	}

	public void setPayFinshTime(Date payFinshTime) {
		this.payFinshTime = payFinshTime;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public void setMailDetails(String mailDetails) {
		this.mailDetails = mailDetails;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public void setOperUnitName(String operUnitName) {
		this.operUnitName = operUnitName;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getInquiryNo() {
		return inquiryNo;
	}

	public void setInquiryNo(String inquiryNo) {
		this.inquiryNo = inquiryNo;
	}

	public String getPayPassDesc() {
		return payPassDesc;
	}

	public void setPayPassDesc(String payPassDesc) {
		this.payPassDesc = payPassDesc;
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

	public String getMailStatusDesc() {
		return mailStatusDesc;
	}

	public void setMailStatusDesc(String mailStatusDesc) {
		this.mailStatusDesc = mailStatusDesc;
	}


	public String getCompanyTypeDesc() {
		return companyTypeDesc;
	}

	public void setCompanyTypeDesc(String companyTypeDesc) {
		this.companyTypeDesc = companyTypeDesc;
	}

	/**
	 * This is the raw status value, paired with paymentStatusDesc for display. Setting one does
	 * not update the other.
	 */
	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public Date getPayStartTime() {
		return payStartTime;
	}

	public void setPayStartTime(Date payStartTime) {
		this.payStartTime = payStartTime;
	}

	public String getPayOrderName() {
		return payOrderName;
	}

	public void setPayOrderName(String payOrderName) {
		this.payOrderName = payOrderName;
	}

	public String getCheckingRst() {
		return checkingRst;
	}

	public void setCheckingRst(String checkingRst) {
		this.checkingRst = checkingRst;
	}

	public Integer getMatchFlag() {
		return matchFlag;
	}

	public void setMatchFlag(Integer matchFlag) {
		this.matchFlag = matchFlag;
	}

	public Long getOperator() {
		return operator;
	}

	public void setOperator(Long operator) {
		this.operator = operator;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getPayFeeTypeDesc() {
		return payFeeTypeDesc;
	}

	public void setPayFeeTypeDesc(String payFeeTypeDesc) {
		this.payFeeTypeDesc = payFeeTypeDesc;
	}

	@Override
	public String toString() {
		// Does not call super.toString(), so inherited response fields are not printed. The
		// operator and operatorName fields are also left out of the output.
		return "BusiForConfirmQryPlatAndServiceFeeRspBO[" + "payOrderNo=" + payOrderNo + ", inquiryNo=" + inquiryNo
				+ ", orderTime=" + orderTime + ", " + "materialsClass=" + materialsClass + ", payMoney=" + payMoney
				+ ", payPassDesc=" + payPassDesc + ", payStartTime=" + payStartTime + ","	+ "payFinshTime=" + payFinshTime
				+ ", paymentStatus=" + paymentStatus  + ", paymentStatusDesc=" + paymentStatusDesc + ", orderStatusDesc=" + orderStatusDesc+  ","
				+ "applyNo=" + applyNo + ", mailStatusDesc=" + mailStatusDesc
				+ ", mailDetails=" + mailDetails + ", companyTypeDesc=" + companyTypeDesc + "," 
				+ "supplierName=" + supplierName + ", supplierId=" + supplierId + ", operUnitName=" + operUnitName 
				+ ", operUnitNo=" + operUnitNo + "," + "mark=" + mark + ", payOrderName=" + payOrderName + ", checkingRst=" + checkingRst
				+ ", matchFlag=" + matchFlag + ", payFeeTypeDesc=" + payFeeTypeDesc +"]";
	}

}
