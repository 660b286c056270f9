/*
 * Response item for a return-application detail query that pairs up to three invoice views:
 * original, red and blue. Each view is a nested InvoiceReturnQryInvoiceDetailRspBO holding the
 * invoice number and code, status with description, BigDecimal amounts, an electronic file name
 * and link, a name, a tax number, and type and class codes with descriptions. The outer class
 * extends no base response class, and each slot stays null until it is set.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.math.BigDecimal;

public class InvoiceReturnQryApplyDetailItemRspBO {
	
	/**
	 * Any of the three slots may be null; toString then prints the word null in its place.
	 */
	private InvoiceReturnQryInvoiceDetailRspBO originInvoiceDetailRspBO;
	private InvoiceReturnQryInvoiceDetailRspBO redInvoiceDetailRspBO;
	private InvoiceReturnQryInvoiceDetailRspBO blueInvoiceDetailRspBO;
	
	public InvoiceReturnQryInvoiceDetailRspBO getOriginInvoiceDetailRspBO() {
		return originInvoiceDetailRspBO;
	}
	public void setOriginInvoiceDetailRspBO(InvoiceReturnQryInvoiceDetailRspBO originInvoiceDetailRspBO) {
		this.originInvoiceDetailRspBO = originInvoiceDetailRspBO;
	}
	public InvoiceReturnQryInvoiceDetailRspBO getRedInvoiceDetailRspBO() {
		return redInvoiceDetailRspBO;
	}
	public void setRedInvoiceDetailRspBO(InvoiceReturnQryInvoiceDetailRspBO redInvoiceDetailRspBO) {
		this.redInvoiceDetailRspBO = redInvoiceDetailRspBO;
	}
	public InvoiceReturnQryInvoiceDetailRspBO getBlueInvoiceDetailRspBO() {
		return blueInvoiceDetailRspBO;
	}
	public void setBlueInvoiceDetailRspBO(InvoiceReturnQryInvoiceDetailRspBO blueInvoiceDetailRspBO) {
		this.blueInvoiceDetailRspBO = blueInvoiceDetailRspBO;
	}
	@Override
	public String toString() {
		// No class-name prefix or brackets here; each slot contributes its nested toString or
		// null.
		return "originInvoiceDetailRspBO=" + originInvoiceDetailRspBO + ", redInvoiceDetailRspBO="
				+ redInvoiceDetailRspBO + ", blueInvoiceDetailRspBO=" + blueInvoiceDetailRspBO;
	}
	/**
	 * Non-static inner class, so creating one needs an enclosing item, as in item.new
	 * InvoiceReturnQryInvoiceDetailRspBO(); each instance keeps a hidden reference to that item.
	 */
	public class InvoiceReturnQryInvoiceDetailRspBO {
		private String invoiceNo;
		private String invoiceCode;
		/**
		 * Status code and its readable text are separate fields that callers fill independently;
		 * nothing here keeps them in step.
		 */
		private String invoiceStatus;
		private String invoiceStatusDescr;
		/**
		 * Amounts are BigDecimal, and nothing here ties amt to untaxAmt plus taxAmt, so a caller
		 * wanting 100.00 + 13.00 = 113.00 must set all three consistently.
		 */
		private BigDecimal untaxAmt;
		private BigDecimal taxAmt;
		private BigDecimal amt;
		/**
		 * File name and link are plain strings whose format is not checked here.
		 */
		private String electronicInvoiceName;
		private String invoiceUrl;
		
		/**
		 * The accessors getInvoceName/setInvoceName and toString use this exact spelling, so any
		 * mapping by property name must match it.
		 */
		private String invoceName;
		private String taxNo;
		/**
		 * Type and class each come as a code plus a description, and each pair is set
		 * independently.
		 */
		private String invoiceType;
		private String invoiceTypeDescr;
		private String invoiceClasses;
		private String invoiceClassesDescr;
		
		public String getInvoiceNo() {
			return invoiceNo;
		}
		public void setInvoiceNo(String invoiceNo) {
			this.invoiceNo = invoiceNo;
		}
		public String getInvoiceCode() {
			return invoiceCode;
		}
		public void setInvoiceCode(String invoiceCode) {
			this.invoiceCode = invoiceCode;
		}
		public String getInvoiceType() {
			return invoiceType;
		}
		public void setInvoiceType(String invoiceType) {
			this.invoiceType = invoiceType;
		}
		public String getInvoiceTypeDescr() {
			return invoiceTypeDescr;
		}
		public void setInvoiceTypeDescr(String invoiceTypeDescr) {
			this.invoiceTypeDescr = invoiceTypeDescr;
		}
		public String getInvoiceClasses() {
			return invoiceClasses;
		}
		public void setInvoiceClasses(String invoiceClasses) {
			this.invoiceClasses = invoiceClasses;
		}
		public String getInvoiceClassesDescr() {
			return invoiceClassesDescr;
		}
		public void setInvoiceClassesDescr(String invoiceClassesDescr) {
			this.invoiceClassesDescr = invoiceClassesDescr;
		}
		public String getInvoiceStatus() {
			return invoiceStatus;
		}
		public void setInvoiceStatus(String invoiceStatus) {
			this.invoiceStatus = invoiceStatus;
		}
		public String getInvoiceStatusDescr() {
			return invoiceStatusDescr;
		}
		public void setInvoiceStatusDescr(String invoiceStatusDescr) {
			this.invoiceStatusDescr = invoiceStatusDescr;
		}
		public String getInvoceName() {
			return invoceName;
		}
		public void setInvoceName(String invoceName) {
			this.invoceName = invoceName;
		}
		public String getTaxNo() {
			return taxNo;
		}
		public void setTaxNo(String taxNo) {
			this.taxNo = taxNo;
		}
		public BigDecimal getUntaxAmt() {
			return untaxAmt;
		}
		public void setUntaxAmt(BigDecimal untaxAmt) {
			this.untaxAmt = untaxAmt;
		}
		public BigDecimal getTaxAmt() {
			return taxAmt;
		}
		public void setTaxAmt(BigDecimal taxAmt) {
			this.taxAmt = taxAmt;
		}
		public BigDecimal getAmt() {
			return amt;
		}
		public void setAmt(BigDecimal amt) {
			this.amt = amt;
		}
		public String getElectronicInvoiceName() {
			return electronicInvoiceName;
		}
		public void setElectronicInvoiceName(String electronicInvoiceName) {
			this.electronicInvoiceName = electronicInvoiceName;
		}
		public String getInvoiceUrl() {
			return invoiceUrl;
		}
		public void setInvoiceUrl(String invoiceUrl) {
			this.invoiceUrl = invoiceUrl;
		}
		@Override
		public String toString() {
			// The print order differs from the declarations: type and class fields follow the
			// code, then status, name and tax number, then the amounts, file name and link.
			return "InvoiceReturnQryInvoiceDetailRspBO [invoiceNo=" + invoiceNo + ", invoiceCode=" + invoiceCode
					+ ", invoiceType=" + invoiceType + ", invoiceTypeDescr=" + invoiceTypeDescr + ", invoiceClasses="
					+ invoiceClasses + ", invoiceClassesDescr=" + invoiceClassesDescr + ", invoiceStatus="
					+ invoiceStatus + ", invoiceStatusDescr=" + invoiceStatusDescr + ", invoceName=" + invoceName
					+ ", taxNo=" + taxNo + ", untaxAmt=" + untaxAmt + ", taxAmt=" + taxAmt + ", amt="
					+ amt + ", electronicInvoiceName=" + electronicInvoiceName + ", invoiceUrl=" + invoiceUrl + "]";
		}
		
	}
}
