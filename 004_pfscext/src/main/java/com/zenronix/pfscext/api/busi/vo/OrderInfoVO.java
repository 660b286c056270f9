/*
 * Carries one order's header data between layers: identifiers from several numbering schemes,
 * supplier and purchaser details, order type and status, key timestamps, the order amount and the
 * list of its line items. Every accessor only reads or replaces a field, so nothing is validated,
 * defaulted or derived, and any field may be null. The Date and List setters keep the caller's
 * object itself, so later changes the caller makes to that Date or list show through this object,
 * and changes made through the getters reach the caller's object. toString prints the fields and
 * expands the item list element by element.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 订单信息
 * </p>
 *
 */
public class OrderInfoVO implements Serializable {

    /**
     * Deserialization checks this constant instead of a value computed from the field layout, so
     * old serialized data keeps loading after field changes until the constant is changed.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * orderId, purchaseOrderCode, extOrderId and inspectionId are separate fields; setting one
	 * never fills or checks another.
	 */
	private String orderId; // 订单id
	
    private String purchaseOrderCode; // 采购单编号

    private String purchaseOrderName; // 采购单名称

	private String extOrderId; // 外部订单号
	
	private String inspectionId; // 验收单编号
	
    private Long supplierNo;/** 供应商ID */

    private String supplierName;/** 供应商名称 */
	
	/**
	 * Stored as a bare Integer code; this class attaches no text or range to it.
	 */
	private Integer orderType; // 订单类型

	private Date orderCreateDate; // 订单生成时间

	private Date confirmDate; // 订单确认时间

	/**
	 * confirmDate and lastConfirmDate are independent; nothing here keeps lastConfirmDate at or
	 * after confirmDate, or either one after orderCreateDate.
	 */
	private Date lastConfirmDate; // 订单最后一次确认时间
	
	private BigDecimal orderAmt; // 订单金额
	
	private Long purchaseNo;// 采购方ID
	
    private String purchaserName; // 采购单位名称
	
	private String orderCreator; // 下单人id/名称
	
	/**
	 * orderStatus and orderStatusStr are set separately. Unlike the match flag in
	 * InvoiceVeriySamp, setting the status code does not fill its display text, so both must be
	 * set for the pair to agree.
	 */
	private String orderStatus; // 订单状态
	
    private String orderStatusStr; // 订单状态名称
	
	/**
	 * Holds the caller's list itself. It may be null or empty, and toString then prints null or
	 * [].
	 */
	private List<OrderItemVO> itemList; // 商品明细列表
	
    private Long  purchaseProjectId;/** 采购项目号 */
    
    private String  purchaseSaleType;/** 采销类型 */

	public String getPurchaseSaleType() {
		return purchaseSaleType;
	}

	public void setPurchaseSaleType(String purchaseSaleType) {
		this.purchaseSaleType = purchaseSaleType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Date getOrderCreateDate() {
		return orderCreateDate;
	}

	public void setOrderCreateDate(Date orderCreateDate) {
		this.orderCreateDate = orderCreateDate;
	}

	public Date getConfirmDate() {
		return confirmDate;
	}

	public void setConfirmDate(Date confirmDate) {
		this.confirmDate = confirmDate;
	}

	public Date getLastConfirmDate() {
		return lastConfirmDate;
	}

	public void setLastConfirmDate(Date lastConfirmDate) {
		this.lastConfirmDate = lastConfirmDate;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}


	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public String getOrderCreator() {
		return orderCreator;
	}

	public void setOrderCreator(String orderCreator) {
		this.orderCreator = orderCreator;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public List<OrderItemVO> getItemList() {
		return itemList;
	}

	public void setItemList(List<OrderItemVO> itemList) {
		this.itemList = itemList;
	}

	public String getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(String inspectionId) {
		this.inspectionId = inspectionId;
	}

	public String getOrderStatusStr() {
		return orderStatusStr;
	}

	public void setOrderStatusStr(String orderStatusStr) {
		this.orderStatusStr = orderStatusStr;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getPurchaserName() {
		return purchaserName;
	}

	public void setPurchaserName(String purchaserName) {
		this.purchaserName = purchaserName;
	}

	public String getExtOrderId() {
		return extOrderId;
	}

	public void setExtOrderId(String extOrderId) {
		this.extOrderId = extOrderId;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public String getPurchaseOrderName() {
		return purchaseOrderName;
	}

	public void setPurchaseOrderName(String purchaseOrderName) {
		this.purchaseOrderName = purchaseOrderName;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	/**
	 * Dates print through Date.toString in the JVM's default time zone, and itemList prints
	 * through List.toString, which calls each OrderItemVO's toString in list order.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OrderInfoVO [orderId=");
		builder.append(orderId);
		builder.append(", purchaseOrderCode=");
		builder.append(purchaseOrderCode);
		builder.append(", purchaseOrderName=");
		builder.append(purchaseOrderName);
		builder.append(", extOrderId=");
		builder.append(extOrderId);
		builder.append(", inspectionId=");
		builder.append(inspectionId);
		builder.append(", supplierNo=");
		builder.append(supplierNo);
		builder.append(", supplierName=");
		builder.append(supplierName);
		builder.append(", orderType=");
		builder.append(orderType);
		builder.append(", orderCreateDate=");
		builder.append(orderCreateDate);
		builder.append(", confirmDate=");
		builder.append(confirmDate);
		builder.append(", lastConfirmDate=");
		builder.append(lastConfirmDate);
		builder.append(", orderAmt=");
		builder.append(orderAmt);
		builder.append(", purchaseNo=");
		builder.append(purchaseNo);
		builder.append(", purchaserName=");
		builder.append(purchaserName);
		builder.append(", orderCreator=");
		builder.append(orderCreator);
		builder.append(", orderStatus=");
		builder.append(orderStatus);
		builder.append(", orderStatusStr=");
		builder.append(orderStatusStr);
		builder.append(", itemList=");
		builder.append(itemList);
		builder.append(", purchaseProjectId=");
		builder.append(purchaseProjectId);
		builder.append("]");
		return builder.toString();
	}
	
}
