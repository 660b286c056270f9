/*
 * Holds one row for an application: applyNo, supplier name, amount, application date, bill status
 * text, mail text and a serialNumber. It is a mutable holder with no validation, and toString
 * prints all seven fields in declaration order.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.math.BigDecimal;
import java.util.Date;

public class ToBePushedTaxVO {
	private Integer serialNumber;
	private String applyNo;
	private String supplierName;
	/**
	 * Stored exactly as passed, with no scale, sign or null check, so any rounding or formatting
	 * is left to the caller.
	 */
	private BigDecimal amt;
	private Date applyDate;
	private String billStatusDescr;
	private String mailDesc;
	
	public Integer getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(Integer serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getApplyNo() {
		return applyNo;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public BigDecimal getAmt() {
		return amt;
	}
	public void setAmt(BigDecimal amt) {
		this.amt = amt;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public String getBillStatusDescr() {
		return billStatusDescr;
	}
	public void setBillStatusDescr(String billStatusDescr) {
		this.billStatusDescr = billStatusDescr;
	}
	public String getMailDesc() {
		return mailDesc;
	}
	public void setMailDesc(String mailDesc) {
		this.mailDesc = mailDesc;
	}
	
	@Override
	public String toString() {
		// A null field appears as the text null, and applyDate prints through Date.toString.
		return new StringBuilder("ToBePushedTaxVO [serialNumber=")
				.append(serialNumber).append(", applyNo=").append(applyNo)
				.append(", supplierName=").append(supplierName).append(", amt=")
				.append(amt).append(", applyDate=").append(applyDate)
				.append(", billStatusDescr=").append(billStatusDescr)
				.append(", mailDesc=").append(mailDesc).append("]")
				.toString();
	}
	
}
