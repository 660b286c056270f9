/*
 * Request object that carries a source, a notification number and a confirmFlag on top of the
 * fields inherited from PfscExtReqBaseBO. The class only stores these values and never checks
 * them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class BusiCancelNotificationReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = -4214829368667011304L;

	private String source;
	
	/**
	 * 入库单号(通知单编号)
	 */
	private String notificationNo;
	/**
	 * 1 有发票使用，取消发票;0 无发票使用，取消入库单 
	 */
	private Boolean confirmFlag;

	public String getNotificationNo() {
		return notificationNo;
	}

	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}

	/**
	 * Because confirmFlag is a boxed Boolean, it can be null, so it has a third state besides true
	 * and false.
	 */
	public Boolean getConfirmFlag() {
		return confirmFlag;
	}

	public void setConfirmFlag(Boolean confirmFlag) {
		this.confirmFlag = confirmFlag;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public String toString() {
		// Prints only the three fields declared here. Unlike sibling classes, it leaves out the
		// inherited base fields.
		return "BusiCancelNotificationReqBO [source=" + source + ", notificationNo=" + notificationNo
				+ ", confirmFlag=" + confirmFlag + "]";
	}

}
