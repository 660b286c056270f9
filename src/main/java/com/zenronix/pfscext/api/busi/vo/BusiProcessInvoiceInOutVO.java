/*
 * Bundles the input and output of one invoicing step. processType picks the kind of step,
 * notificationNo and supplierNo identify the bill and supplier, and the nested notification and
 * invoices carry the data passed in or returned. The fields are set and read through plain
 * accessors with no validation, so a process type outside the listed values is stored unchanged.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.util.List;

/**
 * 订单开发票<-返回结果保存发票
 * @Title: BusiProcessInvoiceInOutVO
 */
public class BusiProcessInvoiceInOutVO {
	
	/**
	 * 开票流程中调用账单开票方法的类型,3.仅账单开票,4.仅发票开票,5.追票,6.EBS后置开票
	 */
	private Integer processType;
	/**
	 * 账单号
	 */
	private String notificationNo;
	/**
	 * 供应商编号
	 */
	private Long supplierNo;
	
	/**
	 * Declared without an access modifier. Besides the accessors, any class in this package can
	 * read or replace these two fields directly.
	 */
	BillNotificationInfoVO notification;
	List<InvoiceInfoVO> invoices;
	
	 /**
	  * Kept separately from invoices. Nothing here sets it from the list length, so the two can
	  * disagree.
	  */
	 private Integer size;
	 /**
	  * 传递参数/扩展参数(例如:多发票时,某些参数是能组合,传JSON)
	  */
	 private String extraData;

	/**
	 * 单位ID
	 */
	private Long companyId;
	
	public Integer getProcessType() {
		return processType;
	}
	public void setProcessType(Integer processType) {
		this.processType = processType;
	}
	
	public BillNotificationInfoVO getNotification() {
		return notification;
	}

	public void setNotification(BillNotificationInfoVO notification) {
		this.notification = notification;
	}
	public List<InvoiceInfoVO> getInvoices() {
		return invoices;
	}
	public void setInvoices(List<InvoiceInfoVO> invoices) {
		this.invoices = invoices;
	}
	public Integer getSize() {
		return size;
	}
	public void setSize(Integer size) {
		this.size = size;
	}
	public String getExtraData() {
		return extraData;
	}
	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}
	public String getNotificationNo() {
		return notificationNo;
	}
	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}
	public Long getSupplierNo() {
		return supplierNo;
	}
	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}
	
	@Override
	public String toString() {
		// The nested notification and invoices are rendered through their own toString methods, so
		// the output depends on those classes.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiProcessInvoiceInOutVO [processType=");
		builder.append(processType);
		builder.append(", notificationNo=");
		builder.append(notificationNo);
		builder.append(", supplierNo=");
		builder.append(supplierNo);
		builder.append(", notification=");
		builder.append(notification);
		builder.append(", invoices=");
		builder.append(invoices);
		builder.append(", size=");
		builder.append(size);
		builder.append(", extraData=");
		builder.append(extraData);
		builder.append("]");
		return builder.toString();
	}
	
	
	

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}
}
