/*
 * Carries a remail request: a list of mail ticket numbers plus the sender's name, phone, province,
 * city and address, on top of the fields inherited from PfscExtReqBaseBO. Each field is a plain
 * property with no checks or defaults.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 重新邮寄-入参BO
 */
public class BusiApplyMailRemailReqBO extends PfscExtReqBaseBO {

	/**
	 * Fixed serial version; changing it makes streams written with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -5107405840815975255L;
	
	private List<String> mailTicketNos;

	/**
	 * 寄件人姓名
	 */
	private String senderName;

	/**
	 * 寄件人电话
	 */
	private String senderPhone;

	/**
	 * 寄件人省份
	 */
	private String senderProv;

	/**
	 * 寄件人城市
	 */
	private String senderCity;

	/**
	 * 寄件人详细地址
	 */
	private String senderAddr;

	/**
	 * Returns the caller's list itself. Null, empty or duplicate ticket numbers are not checked
	 * here.
	 */
	public List<String> getMailTicketNos() {
		return mailTicketNos;
	}

	public void setMailTicketNos(List<String> mailTicketNos) {
		this.mailTicketNos = mailTicketNos;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("BusiApplyMailRemailReqBO{");
		sb.append("mailTicketNos=").append(mailTicketNos);
		sb.append('}');
		// The parent's text comes first, then this class's part; only mailTicketNos is printed,
		// and the five sender fields are left out.
		return super.toString() + sb.toString();
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderPhone() {
		return senderPhone;
	}

	public void setSenderPhone(String senderPhone) {
		this.senderPhone = senderPhone;
	}

	public String getSenderProv() {
		return senderProv;
	}

	public void setSenderProv(String senderProv) {
		this.senderProv = senderProv;
	}

	public String getSenderCity() {
		return senderCity;
	}

	public void setSenderCity(String senderCity) {
		this.senderCity = senderCity;
	}

	public String getSenderAddr() {
		return senderAddr;
	}

	public void setSenderAddr(String senderAddr) {
		this.senderAddr = senderAddr;
	}
}
