/*
 * Request to apply for an invoice against one payment order, carrying the invoice type and kind,
 * the invoice header details, delivery by phone, email or postal address, and the amount for this
 * application. Nothing is checked here, so which delivery fields are required is left to the code
 * that handles the request.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.math.BigDecimal;

public class CreateBillApplyReqBO extends PfscExtReqBaseBO {

	/**
	 * 支付单编号
	 */
	private String payOrderId;
	/**
	 * 发票类型
	 * 0纸质2电子
	 */
	private Integer invoiceType;
	/**
	 * 一次开票开票信息
	 */
	private SaleInvoiceInfoBO invoiceInfoVO;
	/**
	 * 发票种类
	 */
	private String invoiceClasses;
	/**
	 * 手机号
	 */
	private String receiveInvoicePhone;
	/**
	 * 邮箱
	 */
	private String receiveInvoiceEmail;
	/**
	 * 邮寄地址信息
	 */
	private SaleInvoiceMailInfoBO mailAddrInfo;
	/**
	 * 本次开票金额
	 */
	private BigDecimal amt;

	/**
	 * BigDecimal keeps the scale it was given; compare amounts with compareTo, because equals
	 * treats 1.0 and 1.00 as different.
	 */
	public BigDecimal getAmt() {
		return amt;
	}

	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}

	public String getPayOrderId() {
		return payOrderId;
	}
	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}
	public Integer getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(Integer invoiceType) {
		this.invoiceType = invoiceType;
	}
	public SaleInvoiceInfoBO getInvoiceInfoVO() {
		return invoiceInfoVO;
	}
	public void setInvoiceInfoVO(SaleInvoiceInfoBO invoiceInfoVO) {
		this.invoiceInfoVO = invoiceInfoVO;
	}
	public String getInvoiceClasses() {
		return invoiceClasses;
	}
	public void setInvoiceClasses(String invoiceClasses) {
		this.invoiceClasses = invoiceClasses;
	}
	public String getReceiveInvoicePhone() {
		return receiveInvoicePhone;
	}
	public void setReceiveInvoicePhone(String receiveInvoicePhone) {
		this.receiveInvoicePhone = receiveInvoicePhone;
	}
	public String getReceiveInvoiceEmail() {
		return receiveInvoiceEmail;
	}
	public void setReceiveInvoiceEmail(String receiveInvoiceEmail) {
		this.receiveInvoiceEmail = receiveInvoiceEmail;
	}
	public SaleInvoiceMailInfoBO getMailAddrInfo() {
		return mailAddrInfo;
	}
	public void setMailAddrInfo(SaleInvoiceMailInfoBO mailAddrInfo) {
		this.mailAddrInfo = mailAddrInfo;
	}
}
