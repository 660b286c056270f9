/*
 * Carries the filters for a paged sale order query. The filters are purchase, project, sale order
 * and supplier identifiers, a purchaser name, and four ranges: order amount, order date, receipt
 * date and pending-invoice serial number. Each range is two independent fields, and this type
 * stores them as given, without checking their order or whether they are present.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;

public class BusiForConfirmQrySaleOrderInfoXbjReqBO extends PfscExtReqPageBaseBO{

	private static final long serialVersionUID = 14439394948583L;

	/** 
	 * 采购单号
	 */
	private Long purchaseNo;
	
	
	/** 
	 * 采购项目编码
	 */
	private Long purchaseProjectId;
	
	/** 
	 * 下游销售单号
	 */
	private String saleOrderCode;

	/** 
	 * 供应商ID
	 */
	private Long supplierNo;
	
	/** 
	 * 采购商名称
	 */
	private String purchaserName;
	
	/**  
	 * 最小销售单金额
	 */
	private BigDecimal minOrderAmt;
	
	/**  
	 * 最大销售单金额
	 */
	private BigDecimal maxOrderAmt;
	
	/**  
	 * 最小销售单日期
	 */
	private Date beginOrderDate;
	
	/**  
	 * 最大销售单日期
	 */
	private Date endOrderDate;
	
	/**  
	 * 最小收货日期
	 */
	private Date beginRecvDate;
	
	/**  
	 * 最大收货日期
	 */
	private Date endRecvDate;

	/**
	 * 待开票起始流水号
	 */
	private String invoiceNoStart;

	/**
	 * 待开票结束流水号
	 */
	private String invoiceNoEnd;

	public Long getPurchaseNo() {
		return purchaseNo;
	}

	public void setPurchaseNo(Long purchaseNo) {
		this.purchaseNo = purchaseNo;
	}

	public String getSaleOrderCode() {
		return saleOrderCode;
	}

	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
	}

	public Long getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Long supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getPurchaserName() {
		return purchaserName;
	}

	public void setPurchaserName(String purchaserName) {
		this.purchaserName = purchaserName;
	}

	public BigDecimal getMinOrderAmt() {
		return minOrderAmt;
	}

	/**
	 * minOrderAmt and maxOrderAmt form one amount range. Nothing here stops the minimum from
	 * exceeding the maximum; for example, 500 and 100 are both accepted.
	 */
	public void setMinOrderAmt(BigDecimal minOrderAmt) {
		this.minOrderAmt = minOrderAmt;
	}

	public BigDecimal getMaxOrderAmt() {
		return maxOrderAmt;
	}

	public void setMaxOrderAmt(BigDecimal maxOrderAmt) {
		this.maxOrderAmt = maxOrderAmt;
	}

	public Date getBeginOrderDate() {
		return beginOrderDate;
	}

	/**
	 * The setter stores the caller's Date object itself, and Date is mutable. Changing that Date
	 * afterward therefore changes this filter too.
	 */
	public void setBeginOrderDate(Date beginOrderDate) {
		this.beginOrderDate = beginOrderDate;
	}

	public Date getEndOrderDate() {
		return endOrderDate;
	}

	public void setEndOrderDate(Date endOrderDate) {
		this.endOrderDate = endOrderDate;
	}

	public Date getBeginRecvDate() {
		return beginRecvDate;
	}

	public void setBeginRecvDate(Date beginRecvDate) {
		this.beginRecvDate = beginRecvDate;
	}

	public Date getEndRecvDate() {
		return endRecvDate;
	}

	public void setEndRecvDate(Date endRecvDate) {
		this.endRecvDate = endRecvDate;
	}

	public Long getPurchaseProjectId() {
		return purchaseProjectId;
	}

	public void setPurchaseProjectId(Long purchaseProjectId) {
		this.purchaseProjectId = purchaseProjectId;
	}

	public String getInvoiceNoStart() {
		return invoiceNoStart;
	}

	/**
	 * The serial-number bounds are Strings. If they are compared as strings, the order is textual,
	 * so "9" sorts after "10" unless the numbers share the same width.
	 */
	public void setInvoiceNoStart(String invoiceNoStart) {
		this.invoiceNoStart = invoiceNoStart;
	}

	public String getInvoiceNoEnd() {
		return invoiceNoEnd;
	}

	public void setInvoiceNoEnd(String invoiceNoEnd) {
		this.invoiceNoEnd = invoiceNoEnd;
	}

	@Override
	public String toString() {
		// Lists every declared field but not the inherited paging fields, because super.toString()
		// is not called.
		return "BusiForConfirmQrySaleOrderInfoXbjReqBO [" +
				"purchaseNo=" + purchaseNo +
				", purchaseProjectId=" + purchaseProjectId +
				", saleOrderCode=" + saleOrderCode +
				", supplierNo=" + supplierNo +
				", purchaserName=" + purchaserName +
				", minOrderAmt=" + minOrderAmt +
				", maxOrderAmt=" + maxOrderAmt +
				", beginOrderDate=" + beginOrderDate +
				", endOrderDate=" + endOrderDate +
				", beginRecvDate=" + beginRecvDate +
				", endRecvDate=" + endRecvDate +
				", invoiceNoStart=" + invoiceNoStart +
				", invoiceNoEnd=" + invoiceNoEnd +
				"]";
	}
}
