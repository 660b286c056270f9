/*
 * Request for the invoice check query. It carries the notification numbers to look up, as a list,
 * on top of the non-paged base request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 根据通知单号查询发票核对接口<br>
 */
public class BusiQueryInvoiceVerifyReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 3029367562976545697L;

	// 通知单号 
	private List<String> notificationNos;

	public List<String> getNotificationNos() {
		return notificationNos;
	}

	/**
	 * Keeps the caller's list reference, so changing that list afterwards also changes this
	 * request; null is accepted.
	 */
	public void setNotificationNos(List<String> notificationNos) {
		this.notificationNos = notificationNos;
	}

	@Override
	public String toString() {
		return "BusiQueryInvoiceVerifyServiceReqBO [notificationNos="
				+ notificationNos + "]";
	}
	
}
