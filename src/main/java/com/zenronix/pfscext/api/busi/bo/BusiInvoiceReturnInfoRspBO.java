/*
 * Plain serializable record describing an invoice linked to a settlement bill. It holds the
 * invoice number, the bill number with its type and status descriptions, the applyNo3 number with
 * its own status, invoice number, type and class descriptions, and a file URL and name. It
 * implements Serializable directly instead of extending a base response class, so it carries no
 * inherited result fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiInvoiceReturnInfoRspBO implements Serializable
{
	private static final long serialVersionUID = 4331329452728118869L;

	//发票号码
	private String invoiceNo;
	
	//结算单号
	private String returnBillNo;

	//结算单类型描述
	private String typeDescr;

	//结算单状态描述
	private String returnStatusDescr;
	
	//头表申请单号3
	private String applyNo3;
	
	//单据状态名称
	private String applyNo3BillStatusDescr;

	//发票号
	private String applyNo3InvoiceNo;

	//发票类别名称
	private String applyNo3InvoiceTypeDescr;
	
	//发票种类名称
	private String applyNo3InvoiceClassesDescr;

	//发票地址
	private String invoiceUrl;
	
	//电子发票文件名称
	private String electronicInvoiceName;
	
	public String getInvoiceNo() {
		return invoiceNo;
	}

	/**
	 * invoiceNo and applyNo3InvoiceNo are separate fields set independently; nothing here keeps
	 * them equal.
	 */
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public String getReturnBillNo() {
		return returnBillNo;
	}

	public void setReturnBillNo(String returnBillNo) {
		this.returnBillNo = returnBillNo;
	}

	public String getTypeDescr() {
		return typeDescr;
	}

	public void setTypeDescr(String typeDescr) {
		this.typeDescr = typeDescr;
	}

	/**
	 * Only description strings are held for type and status; the class holds no codes for them.
	 */
	public String getReturnStatusDescr() {
		return returnStatusDescr;
	}

	public void setReturnStatusDescr(String returnStatusDescr) {
		this.returnStatusDescr = returnStatusDescr;
	}

	/**
	 * applyNo3 and the four fields after it are set one by one; nothing ties them together.
	 */
	public String getApplyNo3() {
		return applyNo3;
	}

	public void setApplyNo3(String applyNo3) {
		this.applyNo3 = applyNo3;
	}

	public String getApplyNo3BillStatusDescr() {
		return applyNo3BillStatusDescr;
	}

	public void setApplyNo3BillStatusDescr(String applyNo3BillStatusDescr) {
		this.applyNo3BillStatusDescr = applyNo3BillStatusDescr;
	}

	public String getApplyNo3InvoiceNo() {
		return applyNo3InvoiceNo;
	}

	public void setApplyNo3InvoiceNo(String applyNo3InvoiceNo) {
		this.applyNo3InvoiceNo = applyNo3InvoiceNo;
	}

	public String getApplyNo3InvoiceTypeDescr() {
		return applyNo3InvoiceTypeDescr;
	}

	public void setApplyNo3InvoiceTypeDescr(String applyNo3InvoiceTypeDescr) {
		this.applyNo3InvoiceTypeDescr = applyNo3InvoiceTypeDescr;
	}

	public String getApplyNo3InvoiceClassesDescr() {
		return applyNo3InvoiceClassesDescr;
	}

	public void setApplyNo3InvoiceClassesDescr(String applyNo3InvoiceClassesDescr) {
		this.applyNo3InvoiceClassesDescr = applyNo3InvoiceClassesDescr;
	}

	public String getInvoiceUrl() {
		return invoiceUrl;
	}

	/**
	 * Stores the URL as a plain string with no format check; it is not opened or fetched here.
	 */
	public void setInvoiceUrl(String invoiceUrl) {
		this.invoiceUrl = invoiceUrl;
	}

	public String getElectronicInvoiceName() {
		return electronicInvoiceName;
	}

	/**
	 * electronicInvoiceName is kept separate from invoiceUrl; neither is derived from the other.
	 */
	public void setElectronicInvoiceName(String electronicInvoiceName) {
		this.electronicInvoiceName = electronicInvoiceName;
	}

	@Override
	public String toString() {
		// Prints all eleven fields in declaration order, with unset fields shown as null.
		return "BusiInvoiceReturnInfoRspBO [invoiceNo=" + invoiceNo + ", returnBillNo=" + returnBillNo + ", typeDescr=" + typeDescr + ", returnStatusDescr=" + returnStatusDescr
				+ ", applyNo3=" + applyNo3 + ", applyNo3BillStatusDescr=" + applyNo3BillStatusDescr + ", applyNo3InvoiceNo=" + applyNo3InvoiceNo +", applyNo3InvoiceTypeDescr=" + applyNo3InvoiceTypeDescr
				+ ", applyNo3InvoiceClassesDescr=" + applyNo3InvoiceClassesDescr + ", invoiceUrl=" + invoiceUrl + ", electronicInvoiceName=" + electronicInvoiceName +  "]";
	}

}
