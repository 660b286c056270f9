/*
 * Request carrying the number of one invoice application whose order information is wanted. Any
 * other request data comes from PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * @description 零星查询：开票申请信息列表--订单信息
 */
public class BusiQryNtfOrderInfoDetailDlzqReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 34530734451L;

	private String notificationNo;//开票申请单号

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	@Override
	public String toString() {
		// Prints only the application number; the base class text is not included.
		return "BusiQryNtfOrderInfoDetailDlzqReqBO" + "[notificationNo="+notificationNo+"]";
	}
}
