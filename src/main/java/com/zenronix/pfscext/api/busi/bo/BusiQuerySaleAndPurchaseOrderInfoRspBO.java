/*
 * Describes one order pair returned by a query: the sale order's id, code and name, the linked
 * inspection id, the sale and purchase order amounts, and display descriptions for collection,
 * payment and both order statuses. It carries only the descriptions, not the status codes behind
 * them. Every field is set and read independently, with no checks.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;

public class BusiQuerySaleAndPurchaseOrderInfoRspBO implements Serializable {

	/**
	 * The serialization version is the plain value 1L; changing it makes previously serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 订单Id */
	private Long orderId;

	/** 销售订单编号 */
	private String saleOrderCode;

	/** 销售订单名称 */
	private String saleOrderName;
	
	/** 验收单Id */
	private Long inspectionId;

	/** 销售订单金额 */
	private BigDecimal saleOrderAmt;

	/** 采购订单金额 */
	private BigDecimal purchaseOrderAmt;

	/** 销售订单收款状态描述 */
	private String orderCollectStatusDescr;

	/** 采购订单付款状态描述 */
	private String orderPayStatusDescr;

	/** 销售订单状态描述 */
	private String saleOrderStatusDescr;

	/** 采购订单状态描述 */
	private String purchaseOrderStatusDescr;

	/**
	 * orderId and inspectionId are boxed Longs that stay null until set, so compare them with
	 * equals rather than == and check for null before unboxing.
	 */
	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public String getSaleOrderCode() {
		return saleOrderCode;
	}

	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	public String getSaleOrderName() {
		return saleOrderName;
	}

	public void setSaleOrderName(String saleOrderName) {
		this.saleOrderName = saleOrderName;
	}

	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	/**
	 * Returns the stored amount unchanged; the sale and purchase amounts are separate fields, and
	 * nothing here computes a margin or checks one against the other.
	 */
	public BigDecimal getSaleOrderAmt() {
		return saleOrderAmt;
	}

	public void setSaleOrderAmt(BigDecimal saleOrderAmt) {
		this.saleOrderAmt = saleOrderAmt;
	}

	public BigDecimal getPurchaseOrderAmt() {
		return purchaseOrderAmt;
	}

	public void setPurchaseOrderAmt(BigDecimal purchaseOrderAmt) {
		this.purchaseOrderAmt = purchaseOrderAmt;
	}

	/**
	 * The description strings are plain text with no code field beside them, so callers cannot
	 * branch on status from this object alone.
	 */
	public String getOrderCollectStatusDescr() {
		return orderCollectStatusDescr;
	}

	public void setOrderCollectStatusDescr(String orderCollectStatusDescr) {
		this.orderCollectStatusDescr = orderCollectStatusDescr;
	}

	public String getOrderPayStatusDescr() {
		return orderPayStatusDescr;
	}

	public void setOrderPayStatusDescr(String orderPayStatusDescr) {
		this.orderPayStatusDescr = orderPayStatusDescr;
	}

	public String getSaleOrderStatusDescr() {
		return saleOrderStatusDescr;
	}

	public void setSaleOrderStatusDescr(String saleOrderStatusDescr) {
		this.saleOrderStatusDescr = saleOrderStatusDescr;
	}

	public String getPurchaseOrderStatusDescr() {
		return purchaseOrderStatusDescr;
	}

	public void setPurchaseOrderStatusDescr(String purchaseOrderStatusDescr) {
		this.purchaseOrderStatusDescr = purchaseOrderStatusDescr;
	}

	/**
	 * Appends every field in declaration order, and a null field shows as the word null.
	 */
	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		builder.append("BusiQuerySaleAndPurchaseOrderInfoRspBO [orderId=");
		builder.append(orderId);
		builder.append(", saleOrderCode=");
		builder.append(saleOrderCode);
		builder.append(", saleOrderName=");
		builder.append(saleOrderName);
		builder.append(", inspectionId=");
		builder.append(inspectionId);
		builder.append(", saleOrderAmt=");
		builder.append(saleOrderAmt);
		builder.append(", purchaseOrderAmt=");
		builder.append(purchaseOrderAmt);
		builder.append(", orderCollectStatusDescr=");
		builder.append(orderCollectStatusDescr);
		builder.append(", orderPayStatusDescr=");
		builder.append(orderPayStatusDescr);
		builder.append(", saleOrderStatusDescr=");
		builder.append(saleOrderStatusDescr);
		builder.append(", purchaseOrderStatusDescr=");
		builder.append(purchaseOrderStatusDescr);
		builder.append("]");

		return builder.toString();
	}
}
