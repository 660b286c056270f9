/*
 * Serializable bean for one row of an approval list, with no base class. Several fields pair a
 * code with its text: billType with billTypeDescr, status with statusName and statusDescr, and
 * financialStatus with financialStatusDescr. Nothing here keeps a pair in step, so whoever fills
 * the bean must set both sides.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class QueryApprListRspBO implements Serializable {

	/**
	 * Java serialization rejects a stream whose serialVersionUID differs from this value, so
	 * changing it breaks reading previously serialized rows.
	 */
	private static final long serialVersionUID = -9037039769294051249L;
	
	private String procinstId;
	
	private String billNo;
	
	private String billType;
	
	private String billTypeDescr;
	
	private Date applyDate;
	
	private Date receiveDate;
	
	/**
	 * BigDecimal keeps the scale it was created with, so 10.0 and 10.00 stay distinct and print
	 * with their own digits.
	 */
	private BigDecimal money;
	
	private String companyName;
	
	private String lastOperator;
	
	private String status;
	
	private String statusName;

	private String resultdesc;

	private String statusDescr;

	private String financialStatusDescr;

	private String financialStatus;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getBillTypeDescr() {
		return billTypeDescr;
	}

	public void setBillTypeDescr(String billTypeDescr) {
		this.billTypeDescr = billTypeDescr;
	}

	/**
	 * applyDate and receiveDate are mutable Date objects that their getters return as stored, so
	 * changes made by a caller reach this bean.
	 */
	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getLastOperator() {
		return lastOperator;
	}

	public void setLastOperator(String lastOperator) {
		this.lastOperator = lastOperator;
	}

	/**
	 * The status is returned as plain text, with no check against any list of codes.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProcinstId() {
		return procinstId;
	}

	public void setProcinstId(String procinstId) {
		this.procinstId = procinstId;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getResultdesc() {
		return resultdesc;
	}

	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}

	public String getStatusDescr() {
		return statusDescr;
	}

	public void setStatusDescr(String statusDescr) {
		this.statusDescr = statusDescr;
	}

	public String getFinancialStatusDescr() {
		return financialStatusDescr;
	}

	public void setFinancialStatusDescr(String financialStatusDescr) {
		this.financialStatusDescr = financialStatusDescr;
	}

	public String getFinancialStatus() {
		return financialStatus;
	}

	public void setFinancialStatus(String financialStatus) {
		this.financialStatus = financialStatus;
	}

	/**
	 * Prints the fields in declaration order with procinstId first; null values print as null, and
	 * Dates print through Date.toString in the JVM's default time zone.
	 */
	@Override
	public String toString() {
		return "QueryApprListRspBO [procinstId=" + procinstId + ", billNo=" + billNo + ", billType=" + billType
				+ ", billTypeDescr=" + billTypeDescr + ", applyDate=" + applyDate + ", receiveDate=" + receiveDate
				+ ", money=" + money + ", companyName=" + companyName + ", lastOperator=" + lastOperator + ", status="
				+ status + ", statusName=" + statusName + ", resultdesc=" + resultdesc + ", statusDescr=" + statusDescr
				+ ", financialStatusDescr=" + financialStatusDescr + ", financialStatus=" + financialStatus + "]";
	}
	
	
}
