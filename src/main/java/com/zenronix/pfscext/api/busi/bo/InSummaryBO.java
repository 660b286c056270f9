/*
 * Serializable summary that groups an apply number, a purchase order code, purchaser and supplier
 * names and an invoice type description with a list of PayInvoiceInfoVO entries. It extends no
 * base request or response class, so it carries none of their fields. The list reference is stored
 * and returned as given, so a caller's later edits to that list show through this object.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.PayInvoiceInfoVO;

import java.io.Serializable;
import java.util.List;

public class InSummaryBO implements Serializable{
	
	private static final long serialVersionUID = -6182945368161359L;
	private String applyNo;
	private String purchaseOrderCode;
	private String purchaseName;
	private String supplierName;
	private String invoiceTypeDescr;
	/**
	 * Serialising an instance also requires this list and each of its PayInvoiceInfoVO elements to
	 * be serializable.
	 */
	private List<PayInvoiceInfoVO> payInvoiceInfoVOs;
	
	public String getPurchaseOrderCode() {
		return purchaseOrderCode;
	}
	public void setPurchaseOrderCode(String purchaseOrderCode) {
		this.purchaseOrderCode = purchaseOrderCode;
	}
	public String getPurchaseName() {
		return purchaseName;
	}
	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public String getInvoiceTypeDescr() {
		return invoiceTypeDescr;
	}
	public void setInvoiceTypeDescr(String invoiceTypeDescr) {
		this.invoiceTypeDescr = invoiceTypeDescr;
	}
	public List<PayInvoiceInfoVO> getPayInvoiceInfoVOs() {
		return payInvoiceInfoVOs;
	}
	public void setPayInvoiceInfoVOs(List<PayInvoiceInfoVO> payInvoiceInfoVOs) {
		this.payInvoiceInfoVOs = payInvoiceInfoVOs;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	@Override
	public String toString() {
		// Fields print with applyNo first, and the list uses its own toString, so each entry's
		// text appears inline, or null when unset.
		return "InSummaryBO ["
				+ "applyNo=" + applyNo + ", purchaseOrderCode=" + purchaseOrderCode + ", purchaseName="
				+ purchaseName + ", supplierName=" + supplierName + ", invoiceTypeDescr=" + invoiceTypeDescr
				+ ", payInvoiceInfoVOs=" + payInvoiceInfoVOs + "]";
	}
	
}
