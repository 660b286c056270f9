/*
 * Holds one row about a mailed invoice: recipient and sender contact details, the mail ticket
 * number, order and delivery status text, and a failure reason. All thirteen fields are Strings
 * except the Integer serial number. Every setter stores its argument unchanged and every getter
 * returns it, with no trimming or checks. toString prints all thirteen fields in declaration
 * order.
 */
package com.zenronix.pfscext.api.busi.vo;

/**
 * 平台使用费已邮寄发票
 * 
 */
public class PlatfUseFeeExportHasMailInvoiceVO {
	
	/**
	 * 序号
	 */
	private Integer serialNumber;
	
	/**
	 * 邮寄单号
	 */
	private String mailTicketNo;
	
	/**
	 * 原单号、发票号、项目号
	 */
	private String invoiceNo;
	
	/**
	 * 平台使用费类型
	 */
	private String invoceName;
	
	/**
	 * 收件人姓名
	 */
	private String name;
	
	/**
	 * 收件人电话
	 */
	private String mobile;
	
	/**
	 * 收件人地址
	 */
	private String detailAddress;
	
	/**
	 * 京东下单状态
	 */
	private String jdAssignStatusDescr;
	
	/**
	 * 京东配送状态
	 */
	private String mailStatusDescr;
	
	/**
	 * 发件人地址
	 */
	private String senderAddrDesc;
	
	/**
	 * 发件人
	 */
	private String senderName;
	
	/**
	 * 发件人电话
	 */
	private String senderTel;
	
	/**
	 * 配送单失败原因
	 */
	private String failReason;

	public Integer getSerialNumber() {
		return serialNumber;
	}

	/**
	 * serialNumber is a boxed Integer that stays null until set, so unboxing an unset value throws
	 * NullPointerException.
	 */
	public void setSerialNumber(Integer serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getMailTicketNo() {
		return mailTicketNo;
	}

	public void setMailTicketNo(String mailTicketNo) {
		this.mailTicketNo = mailTicketNo;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	/**
	 * One String serves for an original order number, an invoice number or a project number, as
	 * the field comment says. Nothing here records which kind it holds, so readers must know that
	 * from context.
	 */
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getInvoceName() {
		return invoceName;
	}

	public void setInvoceName(String invoceName) {
		this.invoceName = invoceName;
	}

	public String getName() {
		return name;
	}

	/**
	 * The recipient's name, mobile and detailAddress are separate from senderName, senderTel and
	 * senderAddrDesc. Setting one group leaves the other untouched.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getJdAssignStatusDescr() {
		return jdAssignStatusDescr;
	}

	public void setJdAssignStatusDescr(String jdAssignStatusDescr) {
		this.jdAssignStatusDescr = jdAssignStatusDescr;
	}

	public String getMailStatusDescr() {
		return mailStatusDescr;
	}

	public void setMailStatusDescr(String mailStatusDescr) {
		this.mailStatusDescr = mailStatusDescr;
	}

	public String getFailReason() {
		return failReason;
	}

	/**
	 * Setting a status field does not touch failReason. A caller that changes a status decides for
	 * itself whether to clear the reason.
	 */
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public String getSenderAddrDesc() {
		return senderAddrDesc;
	}

	public void setSenderAddrDesc(String senderAddrDesc) {
		this.senderAddrDesc = senderAddrDesc;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderTel() {
		return senderTel;
	}

	public void setSenderTel(String senderTel) {
		this.senderTel = senderTel;
	}

	/**
	 * The accessors declare failReason before the sender fields, but the output follows field
	 * order, so failReason comes last.
	 */
	@Override
	public String toString() {
		// Nulls print as the text null. For example, with only serialNumber 3 set, the output
		// begins "PlatfUseFeeExportHasMailInvoiceVO [serialNumber=3, mailTicketNo=null".
		StringBuilder builder = new StringBuilder();
		builder.append("PlatfUseFeeExportHasMailInvoiceVO [serialNumber=");
		builder.append(serialNumber);
		builder.append(", mailTicketNo=");
		builder.append(mailTicketNo);
		builder.append(", invoiceNo=");
		builder.append(invoiceNo);
		builder.append(", invoceName=");
		builder.append(invoceName);
		builder.append(", name=");
		builder.append(name);
		builder.append(", mobile=");
		builder.append(mobile);
		builder.append(", detailAddress=");
		builder.append(detailAddress);
		builder.append(", jdAssignStatusDescr=");
		builder.append(jdAssignStatusDescr);
		builder.append(", mailStatusDescr=");
		builder.append(mailStatusDescr);
		builder.append(", senderAddrDesc=");
		builder.append(senderAddrDesc);
		builder.append(", senderName=");
		builder.append(senderName);
		builder.append(", senderTel=");
		builder.append(senderTel);
		builder.append(", failReason=");
		builder.append(failReason);
		builder.append("]");
		return builder.toString();
	}
}
