/*
 * Holds, as a mutable bean, the input for a generation request: order filters, an explicit list of
 * Long sequence numbers, an invoice header, a mailing address and an SMS notification flag. The
 * accessors store and return references unchanged, with no defaults or validation.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 账期生成入参请求BO
 */
public class BusiNotificationDlzqReqBO extends PfscExtReqBaseBO {

	/**
	 * Constant serialization id; keep it when editing fields so that older serialized copies still
	 * load.
	 */
	private static final long serialVersionUID = 1L;

	/** 来源 10-商城  20-协议系统  30-电厂收货页面 */
	private String source;

	/** 订单编号 */
	private String purchaseOrderCode;

	/** 下单日期开始  */
	private Date orderDateStart;

	/** 下单日期结束  */
	private Date orderDateEnd;

	/** 供应商编号 */
	private Long supplierNo;

	/** 采购单位编号 */
	private Long purchaseNo;

	/** 是否全选：01-全部订单；02-当前查询条件下的订单 */
	private String selectAllFlag;

	/** 对账单未开票订单编号 */
	private List<Long> seqNos;

	/**发票抬头信息*/
	private InvoiceHeaderVO invoiceInfo;

	/**邮寄地址信息 */
	private InvoiceMailAddrInfoVO mailAddrInfo;

	/**
	 * 短信通知
	 * 01:是
	 * 02:否
	 */
	private Integer isSendSms;

	/**
	 * The documented codes 01 and 02 arrive as the numbers 1 and 2 because the field is an
	 * Integer. Null means not set, and unboxing it throws NullPointerException.
	 */
	public Integer getIsSendSms() {
		return isSendSms;
	}

	public void setIsSendSms(Integer isSendSms) {
		this.isSendSms = isSendSms;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}

	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}

	public Date getOrderDateStart() {
		return orderDateStart;
	}

	public void setOrderDateStart(Date orderDateStart) {
		this.orderDateStart = orderDateStart;
	}

	public Date getOrderDateEnd() {
		return orderDateEnd;
	}

	public void setOrderDateEnd(Date orderDateEnd) {
		this.orderDateEnd = orderDateEnd;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	/**
	 * Text codes "01" and "02"; compare them with equals.
	 */
	public String getSelectAllFlag() {
		return selectAllFlag;
	}

	public void setSelectAllFlag(String selectAllFlag) {
		this.selectAllFlag = selectAllFlag;
	}

	public InvoiceHeaderVO getInvoiceInfo() {
		return invoiceInfo;
	}

	public void setInvoiceInfo(InvoiceHeaderVO invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}

	public InvoiceMailAddrInfoVO getMailAddrInfo() {
		return mailAddrInfo;
	}

	public void setMailAddrInfo(InvoiceMailAddrInfoVO mailAddrInfo) {
		this.mailAddrInfo = mailAddrInfo;
	}

	/**
	 * Returns the field's own list, or null until it is set; duplicates and null elements are not
	 * filtered here, so consumers must handle them.
	 */
	public List<Long> getSeqNos() {
		return seqNos;
	}

	public void setSeqNos(List<Long> seqNos) {
		this.seqNos = seqNos;
	}

	@Override
	public String toString() {
		// Prints the filters, then seqNos (as [1, 2] for a JDK list), then the invoice and
		// address, with null values shown as null.
		return "BusiNotificationDlzqReqBO [source=" + source + 
				", purchaseOrderCode=" + purchaseOrderCode + 
				", orderDateStart=" + orderDateStart + 
				", orderDateEnd=" + orderDateEnd + 
				", supplierNo=" + supplierNo + 
				", purchaseNo=" + purchaseNo + 
				", selectAllFlag=" + selectAllFlag +
				", seqNos=" + seqNos + 
				", invoiceInfo=" + invoiceInfo + 
				", mailAddrInfo=" + mailAddrInfo + "]";
	}

}
