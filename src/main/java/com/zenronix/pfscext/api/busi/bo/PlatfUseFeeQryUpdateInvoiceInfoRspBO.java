/*
 * Response bean on top of PfscExtRspBaseBO returning invoice settings: the invoice type and class
 * as text, plus lists of supplier bill info, address info and electronic invoice info.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.BillAddressInfoVO;
import com.zenronix.pfscext.api.busi.vo.SupplierBillInfoVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import java.util.LinkedList;

public class PlatfUseFeeQryUpdateInvoiceInfoRspBO extends PfscExtRspBaseBO {
	private static final long serialVersionUID = 2517805039057512687L;
	/**开票类型（0：普票/1：专票/2：形式发票）*/
	private String invoiceType;
	/**供应商部门信息*/
	private LinkedList<SupplierBillInfoVO> supplierBillInfoVOs;
	/**发票种类*/
	private String invoiceClasses;
	/**专票时寄送地址信息*/
	private LinkedList<BillAddressInfoVO> billAddressInfoVOs;
	/** 电子发票信息 **/
	private LinkedList<BusiElectronicInvoiceInfoRspBO> electronicInvoiceInfoList;
	
	public String getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
	/**
	 * The lists are declared as LinkedList rather than List, so the setters accept only a
	 * LinkedList and a caller holding an ArrayList must copy it first. The getters return the
	 * stored list itself, or null if it was never set.
	 */
	public LinkedList<SupplierBillInfoVO> getSupplierBillInfoVOs() {
		return supplierBillInfoVOs;
	}
	public void setSupplierBillInfoVOs(LinkedList<SupplierBillInfoVO> supplierBillInfoVOs) {
		this.supplierBillInfoVOs = supplierBillInfoVOs;
	}
	public String getInvoiceClasses() {
		return invoiceClasses;
	}
	public void setInvoiceClasses(String invoiceClasses) {
		this.invoiceClasses = invoiceClasses;
	}
	public LinkedList <BillAddressInfoVO> getBillAddressInfoVOs() {
		return billAddressInfoVOs;
	}
	public void setBillAddressInfoVOs(LinkedList <BillAddressInfoVO> billAddressInfoVOs) {
		this.billAddressInfoVOs = billAddressInfoVOs;
	}
	public LinkedList<BusiElectronicInvoiceInfoRspBO> getElectronicInvoiceInfoList() {
		return electronicInvoiceInfoList;
	}
	public void setElectronicInvoiceInfoList(LinkedList<BusiElectronicInvoiceInfoRspBO> electronicInvoiceInfoList) {
		this.electronicInvoiceInfoList = electronicInvoiceInfoList;
	}
	/**
	 * Each list prints through LinkedList.toString, which shows its elements' toString values in
	 * brackets; a list that was never set prints as null.
	 */
	@Override
	public String toString() {
		return "PlatfUseFeeQryUpdateInvoiceInfoRspBO [invoiceType=" + invoiceType + ", supplierBillInfoVOs="
				+ supplierBillInfoVOs + ", invoiceClasses=" + invoiceClasses + ", billAddressInfoVOs="
				+ billAddressInfoVOs + ", electronicInvoiceInfoList=" + electronicInvoiceInfoList + "]";
	}
	
	
	
}
