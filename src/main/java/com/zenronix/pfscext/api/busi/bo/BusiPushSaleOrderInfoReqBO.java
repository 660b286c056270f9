/*
 * Bundles one sale order header (orderInfo) with its list of item entries (itemList) into a single
 * push request built on PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiPushSaleOrderInfoReqBO extends PfscExtReqBaseBO {
	private static final long serialVersionUID = -6379962316572223009L;
	//订单信息
	private BusiPushSaleOrderInfoOrderReqBO orderInfo;
	//钢材明细
	private List<BusiPushSaleOrderInfoItemReqBO> itemList;
	public BusiPushSaleOrderInfoOrderReqBO getOrderInfo() {
		return orderInfo;
	}
	public void setOrderInfo(BusiPushSaleOrderInfoOrderReqBO orderInfo) {
		this.orderInfo = orderInfo;
	}
	public List<BusiPushSaleOrderInfoItemReqBO> getItemList() {
		return itemList;
	}
	public void setItemList(List<BusiPushSaleOrderInfoItemReqBO> itemList) {
		this.itemList = itemList;
	}
	
	@Override
	public String toString() {
		// Appends super.toString() after a dot inside the brackets, so the base fields follow the
		// item list on one line.
		return "BusiPushSaleOrderInfoReqBO[orderInfo=" + orderInfo + ", itemList=" + itemList + "."+super.toString()+"]";
	}
}
