/*
 * Serializable group that ties a total number, a sales order code, purchaser and supplier names
 * and an invoice type description to a list of SaleInvoiceVO entries. It has the same shape as
 * InSummaryBO but on the sales side, and it extends neither base request nor response class, so
 * only these six values are held.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.SaleInvoiceVO;

import java.io.Serializable;
import java.util.List;

public class OutstockTotalOrderBO implements Serializable{
	
	/**
	 * Held at 1; while it stays unchanged, Java serialization accepts streams written by older
	 * layouts of this class and leaves missing fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String totalNo;
	private String saleOrderCode;
	private String purchaseName;
	private String supplierName;
	private String invoiceTypeDescr;//发票种类描述
	/**
	 * Stored and returned as the same reference, so edits made through the getter change this
	 * object; serialising also requires the list and its elements to be serializable.
	 */
	private List<SaleInvoiceVO> saleInvoiceVOs;
	
	public String getTotalNo() {
		return totalNo;
	}
	public void setTotalNo(String totalNo) {
		this.totalNo = totalNo;
	}
	public String getSaleOrderCode() {
		return saleOrderCode;
	}
	public void setSaleOrderCode(String saleOrderCode) {
		this.saleOrderCode = saleOrderCode;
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
	public List<SaleInvoiceVO> getSaleInvoiceVOs() {
		return saleInvoiceVOs;
	}
	public void setSaleInvoiceVOs(List<SaleInvoiceVO> saleInvoiceVOs) {
		this.saleInvoiceVOs = saleInvoiceVOs;
	}
	@Override
	public String toString() {
		// The list prints through its own toString, so an empty list shows as [] and an unset one
		// as null.
		return "OutstockTotalOrderBO ["
				+ "totalNo=" + totalNo + ", saleOrderCode=" + saleOrderCode + ", purchaseName=" + purchaseName
				+ ", supplierName=" + supplierName + ", invoiceTypeDescr=" + invoiceTypeDescr
				+ ", saleInvoiceVOs=" + saleInvoiceVOs + "]";
	}
	
}
