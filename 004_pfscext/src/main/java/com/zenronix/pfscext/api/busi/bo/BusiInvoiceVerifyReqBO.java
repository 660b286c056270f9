/*
 * Request object for an invoice verification call, adding a settlement number and a sign mode to
 * PfscExtReqBaseBO with no checks, so null values pass through as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiInvoiceVerifyReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 1L;

	/**
	 * 结算单号
	 */
	private String notificationNo;
	
	/**
	 * 签收方式
	 */
	private Integer signMode;

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	public Integer getSignMode() {
		return signMode;
	}

	public void setSignMode(Integer signMode) {
		this.signMode = signMode;
	}

	@Override
	public String toString() {
		// The text lists only these two fields, not any inherited from the base class.
		return "BusiInvoiceVerifyReqBO [notificationNo=" + notificationNo + ", signMode=" + signMode + "]";
	}
	
}
