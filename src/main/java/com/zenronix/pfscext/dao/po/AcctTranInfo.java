/*
 * Holds one account transaction as a serializable bean, with start, end and available balances, an
 * amount, drcrFlag, currency and counterparty details. Three setters, for subAcctNo, drcrFlag and
 * ccy, trim their input and keep null as null; the rest store values unchanged. The class computes
 * nothing from its fields, so endBalance is never checked against startBalance and tranAmt.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AcctTranInfo implements Serializable {
	/**
	 * Pins the serialization version; a change makes older serialized instances unreadable.
	 */
	private static final long serialVersionUID = -5854617404020271004L;

	private Long seq;

    private String subAcctNo;

    private Date tranDate;

    private BigDecimal startBalance;

    private BigDecimal tranAmt;

    private BigDecimal endBalance;

    private Long txnNo;

    private String drcrFlag;

    private String ccy;

    private String businessType;

    private String serviceNo;

    private String ssn;

    private Long orgId;
    
    private String oppositeAcctNo;

    private String  oppositeName;

    private String moneyType;

    /**
     * Integer, so it is null when unset; unboxing it before setTransType runs throws a
     * NullPointerException.
     */
    private Integer transType;

    private BigDecimal avaliableBalance;

	public Long getSeq() {
		return seq;
	}

	public void setSeq(Long seq) {
		this.seq = seq;
	}

	public String getSubAcctNo() {
		return subAcctNo;
	}

	public void setSubAcctNo(String subAcctNo) {
		// Trims surrounding whitespace, so " 6222 " is stored as "6222"; a null argument is stored
		// as null without calling trim.
		this.subAcctNo = subAcctNo == null ? null : subAcctNo.trim();
	}

	public Date getTranDate() {
		return tranDate;
	}

	public void setTranDate(Date tranDate) {
		this.tranDate = tranDate;
	}

	public BigDecimal getStartBalance() {
		return startBalance;
	}

	public void setStartBalance(BigDecimal startBalance) {
		this.startBalance = startBalance;
	}

	public BigDecimal getTranAmt() {
		return tranAmt;
	}

	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}

	public BigDecimal getEndBalance() {
		return endBalance;
	}

	public void setEndBalance(BigDecimal endBalance) {
		this.endBalance = endBalance;
	}

	public Long getTxnNo() {
		return txnNo;
	}

	public void setTxnNo(Long txnNo) {
		this.txnNo = txnNo;
	}

	public String getDrcrFlag() {
		return drcrFlag;
	}

	public void setDrcrFlag(String drcrFlag) {
		// Uses the same trim-or-null rule as setSubAcctNo, so padding does not throw off a flag
		// compared with equals.
		this.drcrFlag = drcrFlag == null ? null : drcrFlag.trim();
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		// Trims the same way, so "CNY " is stored as "CNY".
		this.ccy = ccy == null ? null : ccy.trim();
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getServiceNo() {
		return serviceNo;
	}

	public void setServiceNo(String serviceNo) {
		this.serviceNo = serviceNo;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOppositeAcctNo() {
		return oppositeAcctNo;
	}

	public void setOppositeAcctNo(String oppositeAcctNo) {
		this.oppositeAcctNo = oppositeAcctNo;
	}

	public String getOppositeName() {
		return oppositeName;
	}

	public void setOppositeName(String oppositeName) {
		this.oppositeName = oppositeName;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public Integer getTransType() {
		return transType;
	}

	public void setTransType(Integer transType) {
		this.transType = transType;
	}

	public BigDecimal getAvaliableBalance() {
		return avaliableBalance;
	}

	public void setAvaliableBalance(BigDecimal avaliableBalance) {
		this.avaliableBalance = avaliableBalance;
	}

	@Override
	public String toString() {
		// Includes only the first nine fields, from seq through ccy. businessType, serviceNo, ssn,
		// orgId, the opposite account fields, moneyType, transType and avaliableBalance are not
		// printed, so when debugging they must be read through their getters.
		return "AcctTranInfo [seq=" + seq + ", subAcctNo=" + subAcctNo + ", tranDate=" + tranDate + ", startBalance="
				+ startBalance + ", tranAmt=" + tranAmt + ", endBalance=" + endBalance + ", txnNo=" + txnNo
				+ ", drcrFlag=" + drcrFlag + ", ccy=" + ccy + "]";
	}

    
}
