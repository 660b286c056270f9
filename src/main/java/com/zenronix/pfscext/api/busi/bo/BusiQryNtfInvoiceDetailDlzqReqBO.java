/*
 * Request carrying the number of one invoice application whose invoice details are wanted. Any
 * other request data comes from PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * @description 零星查询：开票申请信息列表--开票明细
 */
public class BusiQryNtfInvoiceDetailDlzqReqBO extends PfscExtReqBaseBO {
	private static final long serialVersionUID = 34556734451L;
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
		return "BusiQryNtfInvoiceDetailDlzqReqBO" + "[notificationNo="+notificationNo+"]";
	}
}
