/*
 * Carries one reconciliation history row as a plain Serializable bean. Each field is set and read
 * only through its own getter and setter pair, with no validation, defaults or cross-field checks,
 * and toString renders every field for logging. Dates are kept as strings and amounts as
 * BigDecimal, so any formatting or parsing happens wherever the values are filled in.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ReconciliationHisVo implements Serializable {

	/**
	 * Pinned so that recompiling does not change the serialized form's identity; change it only
	 * when a field change makes old serialized data unreadable.
	 */
	private static final long serialVersionUID = -1455223504295932865L;

	private String supplierName;
	//通知单号
	private String  notificationNo;
	//订单号
	private String orderId;
	//商城订单号
	private String  extOrderId;
	//创建时间
	private String orderDate;
	//供应商编号
	private Long supplierNo;
	//订单金额
	private BigDecimal orderAmt;
	//下账金额
	private BigDecimal eorderAmt;
	//订单状态
	private Integer orderStatus;
	//订单状态名称
	private String orderStatusName;
	//对账状态
	private Integer reconciliationStatus;
	/**
	 * Stored separately from reconciliationStatus; nothing in this class derives one from the
	 * other, so whoever sets the status code must also set this name.
	 */
	private String reconciliStatusName;
	//对账通知时间
	private String  reconcilDate;
	//对账时间
	private String  recvDate;


	public BigDecimal getEorderAmt() {
		return eorderAmt;
	}

	/**
	 * BigDecimal is immutable, so storing and later returning the caller's reference shares no
	 * mutable state.
	 */
	public void setEorderAmt(BigDecimal eorderAmt) {
		this.eorderAmt = eorderAmt;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getExtOrderId() {
		return extOrderId;
	}

	public void setExtOrderId(String extOrderId) {
		this.extOrderId = extOrderId;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getReconciliStatusName() {
		return reconciliStatusName;
	}

	public void setReconciliStatusName(String reconciliStatusName) {
		this.reconciliStatusName = reconciliStatusName;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getReconcilDate() {
		return reconcilDate;
	}

	public void setReconcilDate(String reconcilDate) {
		this.reconcilDate = reconcilDate;
	}

	public String getRecvDate() {
		return recvDate;
	}

	public void setRecvDate(String recvDate) {
		this.recvDate = recvDate;
	}

	public Integer getReconciliationStatus() {
		return reconciliationStatus;
	}

	public void setReconciliationStatus(Integer reconciliationStatus) {
		this.reconciliationStatus = reconciliationStatus;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes while numbers are not, and nulls print as
		// null: supplierName "A" with orderAmt null gives ReconciliationHisVo{supplierName='A',
		// ..., orderAmt=null, ...}. Amounts use BigDecimal.toString, so a value such as 1E+3
		// prints in exponent form rather than as 1000.
		return "ReconciliationHisVo{" +
				"supplierName='" + supplierName + '\'' +
				", notificationNo='" + notificationNo + '\'' +
				", orderId='" + orderId + '\'' +
				", extOrderId='" + extOrderId + '\'' +
				", orderDate='" + orderDate + '\'' +
				", supplierNo=" + supplierNo +
				", orderAmt=" + orderAmt +
				", eorderAmt=" + eorderAmt +
				", orderStatus=" + orderStatus +
				", orderStatusName='" + orderStatusName + '\'' +
				", reconciliationStatus=" + reconciliationStatus +
				", reconciliStatusName='" + reconciliStatusName + '\'' +
				", reconcilDate='" + reconcilDate + '\'' +
				", recvDate='" + recvDate + '\'' +
				'}';
	}
}
