/*
 * Request that pushes one purchase order: the header as a BusiPushPayPurchaseOrderInfoOrderReqBO
 * and its lines as a list of item BOs. Both are stored by reference, with no check that either is
 * set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 采购开单推送入参Bo
 * 
 *
 */
public class BusiPushPayPurchaseOrderInfoReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -6379962316572223009L;

	/**
	 * 采购开单信息
	 */
	private BusiPushPayPurchaseOrderInfoOrderReqBO orderInfo;

	/**
	 * 采购开单明细信息集合
	 */
	private List<BusiPushPayPurchaseOrderInfoItemReqBO> itemList;


	public BusiPushPayPurchaseOrderInfoOrderReqBO getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(BusiPushPayPurchaseOrderInfoOrderReqBO orderInfo) {
		this.orderInfo = orderInfo;
	}

	public List<BusiPushPayPurchaseOrderInfoItemReqBO> getItemList() {
		return itemList;
	}

	public void setItemList(List<BusiPushPayPurchaseOrderInfoItemReqBO> itemList) {
		this.itemList = itemList;
	}


	@Override
	public String toString() {
		// Prints the header and the items, then a period and the base class text, inside the
		// brackets.
		return "BusiPushPayPurchaseOrderInfoReqBO[orderInfo=" + orderInfo + ", itemList="
				+ itemList + "." + super.toString() + "]";
	}

}
