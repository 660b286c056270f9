/*
 * Paged request for the order query, carrying these filters: the source, sale order code and name
 * text, an inspection id, and purchase-order and order status strings. Every filter is a plain
 * field without checks, so any of them can be left null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * 查询订单接口入参<br>
 */
public class BusiQueryOrderReqBO extends PfscExtReqPageBaseBO {

	/**
	 * A version of 1 still pins serialization; changing it breaks reading instances written under
	 * the old value.
	 */
	private static final long serialVersionUID = 1L;

	// 来源
	private String source;

	// 销售订单编号
	private String saleOrderCodeLike;

	// 销售订单名称
	private String saleOrderNameLike;
	
	// 验收单id
	private Long inspectionId;

	// 采购订单状态
	private String purchaseOrderStatus;
	
	// 订单状态
	private String orderStatus;

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSaleOrderCodeLike() {
		return saleOrderCodeLike;
	}

	public void setSaleOrderCodeLike(String saleOrderCodeLike) {
		this.saleOrderCodeLike = saleOrderCodeLike;
	}

	public String getSaleOrderNameLike() {
		return saleOrderNameLike;
	}

	public void setSaleOrderNameLike(String saleOrderNameLike) {
		this.saleOrderNameLike = saleOrderNameLike;
	}

	/**
	 * inspectionId is a boxed Long, so an unset id is null and stays distinct from 0.
	 */
	public Long getInspectionId() {
		return inspectionId;
	}

	public void setInspectionId(Long inspectionId) {
		this.inspectionId = inspectionId;
	}

	/**
	 * Both statuses are free strings, and no set of allowed values is enforced here.
	 */
	public String getPurchaseOrderStatus() {
		return purchaseOrderStatus;
	}

	public void setPurchaseOrderStatus(String purchaseOrderStatus) {
		this.purchaseOrderStatus = purchaseOrderStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	
	@Override
	public String toString() {
		// Prints the six filters in declaration order, with null filters shown as null.
		return "BusiQueryOrderReqBO [source=" + source
				+ ", saleOrderCodeLike=" + saleOrderCodeLike
				+ ", saleOrderNameLike=" + saleOrderNameLike
				+ ", inspectionId=" + inspectionId
				+ ", purchaseOrderStatus=" + purchaseOrderStatus
				+ ", orderStatus=" + orderStatus + "]";
	}
}
