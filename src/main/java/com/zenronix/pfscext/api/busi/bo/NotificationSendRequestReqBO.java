/*
 * Request that identifies a notification by batch number and notification number and carries its
 * status as a string code, over the inherited request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class NotificationSendRequestReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -2347934198317624657L;

	/** 批次号 **/
	private String batchNo;
	/** 通知单状态 0待购方确认, 2购方已确认 **/
	private String notificationInvoiceStatus;
	/** 通知单号码 **/
	private String notificationNo;
	
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	/**
	 * Status is a String, so codes compare as text; only 0 and 2 are described in the field note,
	 * and no other value is refused here.
	 */
	public String getNotificationInvoiceStatus() {
		return notificationInvoiceStatus;
	}
	public void setNotificationInvoiceStatus(String notificationInvoiceStatus) {
		this.notificationInvoiceStatus = notificationInvoiceStatus;
	}
	public String getNotificationNo() {
		return notificationNo;
	}
	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}
	@Override
	public String toString() {
		// Leaves out super.toString(), so inherited fields are not shown; the three fields print
		// in declaration order.
		return "NotificationSendRequestReqBO ["
				+ "batchNo=" + batchNo + ", "
				+ "notificationInvoiceStatus=" + notificationInvoiceStatus + ", "
				+ "notificationNo=" + notificationNo
				+ "]";
	}
	
}
