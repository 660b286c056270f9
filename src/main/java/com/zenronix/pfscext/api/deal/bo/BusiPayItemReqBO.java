/*
 * Request that carries only a notification number; nothing checks it, so null or empty values pass
 * straight to the handler.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiPayItemReqBO extends PfscExtReqBaseBO {
	/**
	 * 主单编号
	 */
	private String notificationNo;

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	@Override
	public String toString() {
		return "BusiPayItemReqBO{" +
				"notificationNo='" + notificationNo + '\'' +
				'}';
	}
}
