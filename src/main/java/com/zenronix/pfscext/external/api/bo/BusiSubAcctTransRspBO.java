/*
 * Holds a transfer outcome as ten fields added to FscSupplierBaseRspBo: an accounting date and a
 * timestamp, request and response sequence numbers, a currency, an amount, and the source and
 * destination account numbers and names. Dates and timestamps stay as Strings, so no parsing or
 * time-zone handling happens here, and only tranAmt is numeric. Accessors store and return values
 * unchanged, and toString adds the parent's text.
 */
package com.zenronix.pfscext.external.api.bo;

import java.math.BigDecimal;

/**
 * 内部转账 响应参数
 * 
 */
public class BusiSubAcctTransRspBO extends FscSupplierBaseRspBo {
	/**
	 * Fixed id kept for serialization compatibility through the parent. Changing it breaks reading
	 * of previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	private String accountDate;
	private String tranTimestamp;
	private String reqSeqNo;
	private String rspSeqNo;
	private String ccy;
	/**
	 * BigDecimal holds the amount exactly, but it carries no currency of its own, so it is read
	 * together with ccy.
	 */
	private BigDecimal tranAmt;
	private String fromAcctNo;
	private String fromAcctName;
	private String toAcctNo;
	private String toAcctName;
	public String getAccountDate() {
		return accountDate;
	}
	public void setAccountDate(String accountDate) {
		this.accountDate = accountDate;
	}
	public String getTranTimestamp() {
		return tranTimestamp;
	}
	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}
	public String getReqSeqNo() {
		return reqSeqNo;
	}
	public void setReqSeqNo(String reqSeqNo) {
		this.reqSeqNo = reqSeqNo;
	}
	public String getRspSeqNo() {
		return rspSeqNo;
	}
	public void setRspSeqNo(String rspSeqNo) {
		this.rspSeqNo = rspSeqNo;
	}
	public String getCcy() {
		return ccy;
	}
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
	public BigDecimal getTranAmt() {
		return tranAmt;
	}
	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}
	public String getFromAcctNo() {
		return fromAcctNo;
	}
	public void setFromAcctNo(String fromAcctNo) {
		this.fromAcctNo = fromAcctNo;
	}
	public String getFromAcctName() {
		return fromAcctName;
	}
	public void setFromAcctName(String fromAcctName) {
		this.fromAcctName = fromAcctName;
	}
	public String getToAcctNo() {
		return toAcctNo;
	}
	public void setToAcctNo(String toAcctNo) {
		this.toAcctNo = toAcctNo;
	}
	public String getToAcctName() {
		return toAcctName;
	}
	public void setToAcctName(String toAcctName) {
		this.toAcctName = toAcctName;
	}
	@Override
	public String toString() {
		// Nulls print as the word null. The parent's string is appended at the end under
		// toString()=, so whatever the parent reports appears there rather than in the field list.
		return "BusiSubAcctTransRspBO [accountDate=" + accountDate + ", tranTimestamp=" + tranTimestamp + ", reqSeqNo="
				+ reqSeqNo + ", rspSeqNo=" + rspSeqNo + ", ccy=" + ccy + ", tranAmt=" + tranAmt + ", fromAcctNo="
				+ fromAcctNo + ", fromAcctName=" + fromAcctName + ", toAcctNo=" + toAcctNo + ", toAcctName="
				+ toAcctName + ", toString()=" + super.toString() + "]";
	}
	
	
}
