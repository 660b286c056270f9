/*
 * Carries the optional filter criteria for a purchase-order query on top of the fields inherited
 * from PfscExtReqPageBaseBO. Every field is a wrapper or reference type with a plain getter and
 * setter, so a criterion that is not given stays null rather than zero or false. The four date
 * fields read and write text in the year-month-day hour:minute:second form, both when Spring binds
 * request parameters and when Jackson handles JSON. A list of this same type lets one request
 * carry further requests of its own shape.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购单信息查询接口BO
 *
 */
public class QueryPayPurchaseOrderInfoReqBO extends PfscExtReqPageBaseBO {

	/**
	 * Fixed serialization id; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	private Long source;
	private String purchaseOrderCode;
	/**
	 * Holds requests of this same class, so nesting can go to any depth; the getter and setter
	 * pass the list reference through without copying it.
	 */
	private List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs;
	private Long orderId;
	private Long inspectionId;
	/**
	 * Kept as text, unlike the numeric orderId field, so any leading zeros or letters in the code
	 * are preserved.
	 */
	private String extOrderId;// 订单编码
	/**
	 * Spring uses this pattern to parse request parameters and Jackson uses the same pattern for
	 * JSON, so one string format works for both; the pattern expects date and time together, with
	 * hours on a 24-hour clock.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date orderDateStart;
	/**
	 * Pairs with orderDateStart as the other bound of the order date range, using the same text
	 * format.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date orderDateEnd;
	/**
	 * Start of the receive date range, parsed and written with the same pattern as the order
	 * dates.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date recvDateStart;
	/**
	 * Pairs with recvDateStart as the other bound of the receive date range.
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date recvDateEnd;
	private Long supplierNo;
	private String supplierName;//供应商名称
	private Long purchaseNo;
	/**
	 * The status fields here are free strings; no set of allowed values is enforced in this class.
	 */
	private String orderStatus;
	private String reconcilitionStatus;
	private String purchaseSaleType;
	private String payType;
	private String payStatus;
	private String payModel;
    private String invoceName;
    private Long purchaseProjectId;
	private String settleModel;//核算类别
	/**
	 * Kept as a String, although the other numeric-looking ids in this class are Long.
	 */
	private String purchaseId;//机构id
	private Long activityId;//CRM活动编码
	private String activityName;//CRM活动名称
	/**
	 * A boxed Integer, so null means no size was sent and zero is a separate value.
	 */
	private Integer orderSize;
	private Long operUnitNo;//运营中心采购组织编码
	/**
	 * A Boolean that may be null; unboxing getFlag() into a boolean when nothing was set throws
	 * NullPointerException.
	 */
	private Boolean flag;

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public Integer getOrderSize() {
		return orderSize;
	}

	public void setOrderSize(Integer orderSize) {
		this.orderSize = orderSize;
	}

	public Long getActivityId() {
		return activityId;
	}

	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}

	/**
	 * Returns the boxed value as stored, null included.
	 */
	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public Long getOperUnitNo() {
		return operUnitNo;
	}

	public void setOperUnitNo(Long operUnitNo) {
		this.operUnitNo = operUnitNo;
	}

	public String getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(String purchaseId) {
		this.purchaseId = purchaseId;
	}

	public String getSettleModel() {
		return settleModel;
	}

	public void setSettleModel(String settleModel) {
		this.settleModel = settleModel;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller are visible in this request.
	 */
	public List<QueryPayPurchaseOrderInfoReqBO> getQueryPayPurchaseOrderInfoReqBOs() {
		return queryPayPurchaseOrderInfoReqBOs;
	}

	public void setQueryPayPurchaseOrderInfoReqBOs(
			List<QueryPayPurchaseOrderInfoReqBO> queryPayPurchaseOrderInfoReqBOs) {
		this.queryPayPurchaseOrderInfoReqBOs = queryPayPurchaseOrderInfoReqBOs;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	public String getInvoceName() {
		return invoceName;
	}

	public void setInvoceName(String invoceName) {
		this.invoceName = invoceName;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPurchaseSaleType() {
		return purchaseSaleType;
	}

	public void setPurchaseSaleType(String purchaseSaleType) {
		this.purchaseSaleType = purchaseSaleType;
	}

	public Long getSource() {
		return source;
	}

	public void setSource(Long source) {
		this.source = source;
	}

	public Date getOrderDateStart() {
		return orderDateStart;
	}

	public void setOrderDateStart(Date orderDateStart) {
		this.orderDateStart = orderDateStart;
	}

	public Date getOrderDateEnd() {
		return orderDateEnd;
	}

	public void setOrderDateEnd(Date orderDateEnd) {
		this.orderDateEnd = orderDateEnd;
	}

	public Date getRecvDateStart() {
		return recvDateStart;
	}

	public void setRecvDateStart(Date recvDateStart) {
		this.recvDateStart = recvDateStart;
	}

	public Date getRecvDateEnd() {
		return recvDateEnd;
	}

	public void setRecvDateEnd(Date recvDateEnd) {
		this.recvDateEnd = recvDateEnd;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public String getExtOrderId() {
		return extOrderId;
	}

	public void setExtOrderId(String extOrderId) {
		this.extOrderId = extOrderId;
	}

	public String getReconcilitionStatus() {
		return reconcilitionStatus;
	}

	public void setReconcilitionStatus(String reconcilitionStatus) {
		this.reconcilitionStatus = reconcilitionStatus;
	}

	public String getPayModel() {
		return payModel;
	}

	public void setPayModel(String payModel) {
		this.payModel = payModel;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

}
