/*
 * Mutable, serializable record of one invoicing application as listed for operators: applicant,
 * purchaser and purchase project, supplier, invoice title and type, amount, dates, billing and
 * payment status, outbound type with its display name, a workflow instance with its node, and push
 * status. It holds values only; nothing is computed, derived or validated, and every setter stores
 * its argument unchanged, including null. Lombok generates toString and equals/hashCode from every
 * field, so two instances compare equal only when all of them match, and changing any field after
 * using the object as a hash key changes its hash.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 开票台账实体
 */
@ToString
@EqualsAndHashCode
public class BillApplyInfoForOper implements Serializable{

	/**
	 * A String, unlike the other identifiers here, which are Long; equality is case- and
	 * whitespace-sensitive because nothing normalises it.
	 */
	private String applyNo;// 申请单号
	private Long userId;// 申请人id
	private Long purchaseNo;// 采购方id
	private String purchaseName;// 采购方名称
	private Long purchaseProjectId;// 采购项目id
	private String purchaseProjectName;// 采购项目名称
	private Long supplierNo;// 供应商id
	private String supplierName;// 供应商名称
	private String invoceName;// 发票抬头
	private String invoiceType;// 发票类型
	/**
	 * Lombok's equals compares this with BigDecimal.equals, which counts scale, so 1.0 and 1.00
	 * make two otherwise identical records unequal.
	 */
	private BigDecimal amt;// 金额
	/**
	 * The getters hand back this same Date instance, so calling setTime on a returned date changes
	 * the record and its hash.
	 */
	private Date applyDate;// 开票日期
	/**
	 * Any string is accepted; nothing here restricts it to the two states named.
	 */
	private String billStatus;// 开票状态:已开票,未开票
	private Date invoiceDate; // 发票开票时间
	private Date receiveDate; // 收到发票时间
	/**
	 * Free text like billStatus; no link between this and amt is enforced.
	 */
	private String payStatus;// 付款状态:已付款,部分付款,已结清
	private String orderType;//出账类型
	/**
	 * Held separately from orderType; setting one never updates the other, so callers must keep
	 * the pair consistent.
	 */
	private String orderTypeStr;//出账类型名称
	private Long activityId;//流程实例id
	private String activityName;//流程节点名称
	private String pushStatus;//消息推送状态


	public String getApplyNo() {
		return applyNo;
	}
	public Long getUserId() {
		return userId;
	}
	public Long getPurchaseNo() {
		return purchaseNo;
	}
	public String getPurchaseName() {
		return purchaseName;
	}
	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}
	public String getPurchaseProjectName() {
		return purchaseProjectName;
	}
	public Long getSupplierNo() {
		return supplierNo;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public String getInvoceName() {
		return invoceName;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public BigDecimal getAmt() {
		return amt;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public String getBillStatus() {
		return billStatus;
	}
	public Date getInvoiceDate() {
		return invoiceDate;
	}
	public Date getReceiveDate() {
		return receiveDate;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getOrderTypeStr() {
		return orderTypeStr;
	}
	public Long getActivityId() {
		return activityId;
	}
	public String getActivityName() {
		return activityName;
	}
	public String getPushStatus() {
		return pushStatus;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}
	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}
	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}
	public void setPurchaseProjectName(String purchaseProjectName) {
		this.purchaseProjectName = purchaseProjectName;
	}
	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public void setInvoceName(String invoceName) {
		this.invoceName = invoceName;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	/**
	 * Stores the value with whatever scale it arrives with; no rounding or null check happens
	 * here.
	 */
	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}
	/**
	 * Keeps the caller's Date reference, so later changes to that Date show through this record.
	 */
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}
	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public void setOrderTypeStr(String orderTypeStr) {
		this.orderTypeStr = orderTypeStr;
	}
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public void setPushStatus(String pushStatus) {
		this.pushStatus = pushStatus;
	}

}
