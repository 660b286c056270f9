/*
 * Serializable response wrapper holding one list of BusiGetReconciliationDataRspVO entries, set
 * and read through a plain getter and setter; toString embeds the list's own text, or null when no
 * list was set.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 获取对账数据
 */
public class BusiGetReconciliationDataServiceRspBO implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 9179295240197460163L;

	private List<BusiGetReconciliationDataRspVO> dataList;
	
	public List<BusiGetReconciliationDataRspVO> getDataList() {
		return dataList;
	}

	public void setDataList(List<BusiGetReconciliationDataRspVO> dataList) {
		this.dataList = dataList;
	}

	@Override
	public String toString() {
		return "BusiGetReconciliationDataServiceRspBO [dataList=" + dataList + "]";
	}

}
