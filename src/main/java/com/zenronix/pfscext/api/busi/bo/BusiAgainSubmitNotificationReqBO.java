/*
 * Asks for an entry notification to be submitted again, identified only by its notification number
 * on top of the shared request base type.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 重新提交入账通知-入参BO
 */
public class BusiAgainSubmitNotificationReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -2872682929388483050L;
	/**
	 * [入账通知单号]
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
		// Prints just the notification number; nothing from the base type is included.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAgainSubmitNotificationReqBO [notificationNo=");
		builder.append(notificationNo);
		builder.append("]");
		return builder.toString();
	}

	
}
