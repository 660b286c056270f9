/*
 * Extends the base response with the list of generated document numbers.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.List;

/**
 * 账期生成出参响应BO
 */
public class BusiNotificationDlzqRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 1L;
	
	/** 生成单据编号 */
	private List<String> notificationNos;

	/**
	 * Returns the stored list itself; it is null until the producer sets it, so check before
	 * iterating.
	 */
	public List<String> getNotificationNos() {
		return notificationNos;
	}

	public void setNotificationNos(List<String> notificationNos) {
		this.notificationNos = notificationNos;
	}

	@Override
	public String toString() {
		return "BusiNotificationDlzqRspBO [notificationNos=" + notificationNos + "]";
	}

}
