/*
 * Carries one row of a sub-account transaction log back to a caller as a plain serializable bean.
 * It holds the sub-account and its organization, the main account and superior organization above
 * it, service and business codes with their descriptions, and the balances and amount of one
 * transaction. Values go in only through the setters and come out through the getters. Nothing is
 * computed, validated or defaulted, so each field stays null until it is set. The toString method
 * renders all twenty-five fields for logging.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiSubAcctTransLogRspBO implements Serializable{

	/**
	 * Fixed at 1 so the serialized form stays readable across builds while the field set remains
	 * compatible. Changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Long seq;
	private String subAcctNo;
	private Long orgId;
	private String orgName;
	private String subAcctName;
	/**
	 * serviceType is a numeric code and serviceTypeDescr its text, and the bean does not derive
	 * one from the other. A caller that sets only the code leaves the description null. The same
	 * holds for source with sourceDescr and businessType with businessTypeDescr.
	 */
	private Integer serviceType;
	private Long projectId;
	private String serviceTypeDescr;
	/**
	 * The three amounts are stored as given, with nothing tying endBalance to startBalance and
	 * tranAmt. For example, startBalance 100.00, tranAmt 30.00 and endBalance 500.00 are accepted
	 * like any other triple, so any balance rule must be enforced by whoever fills the bean.
	 */
	private BigDecimal startBalance;
	private BigDecimal tranAmt;
	private BigDecimal endBalance;
	private Long txnNo;
	private String ccy;
	/**
	 * drcrFlag is a free-form String, and no allowed values are checked here.
	 */
	private String drcrFlag;
	/**
	 * Date is mutable and the setter keeps the caller's object, so a later change to that Date
	 * through either reference shows up in this bean.
	 */
	private Date tranDate;
	private String source;
	private String sourceDescr;
	private String mainAcctNo;
	private String mainAcctName;
	/**
	 * superiorOrgId and superiorOrgName are set independently of orgId and orgName. The bean looks
	 * nothing up, so the pairs hold whatever the filler supplies.
	 */
	private Long superiorOrgId;
	private String superiorOrgName;
	private String openBank;
	private String serviceNo;
	private String businessType;
	private String businessTypeDescr;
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
		this.subAcctNo = subAcctNo;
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
	public String getCcy() {
		return ccy;
	}
	public void setCcy(String ccy) {
		this.ccy = ccy;
	}
	public String getDrcrFlag() {
		return drcrFlag;
	}
	public void setDrcrFlag(String drcrFlag) {
		this.drcrFlag = drcrFlag;
	}
	public Date getTranDate() {
		return tranDate;
	}
	public void setTranDate(Date tranDate) {
		this.tranDate = tranDate;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getSourceDescr() {
		return sourceDescr;
	}
	public void setSourceDescr(String sourceDescr) {
		this.sourceDescr = sourceDescr;
	}
	public String getSubAcctName() {
		return subAcctName;
	}
	public void setSubAcctName(String subAcctName) {
		this.subAcctName = subAcctName;
	}
	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public Integer getServiceType() {
		return serviceType;
	}
	public void setServiceType(Integer serviceType) {
		this.serviceType = serviceType;
	}
	public String getServiceTypeDescr() {
		return serviceTypeDescr;
	}
	public void setServiceTypeDescr(String serviceTypeDescr) {
		this.serviceTypeDescr = serviceTypeDescr;
	}
	public String getMainAcctNo() {
		return mainAcctNo;
	}
	public void setMainAcctNo(String mainAcctNo) {
		this.mainAcctNo = mainAcctNo;
	}
	public String getMainAcctName() {
		return mainAcctName;
	}
	public void setMainAcctName(String mainAcctName) {
		this.mainAcctName = mainAcctName;
	}
	public Long getSuperiorOrgId() {
		return superiorOrgId;
	}
	public void setSuperiorOrgId(Long superiorOrgId) {
		this.superiorOrgId = superiorOrgId;
	}
	public String getOpenBank() {
		return openBank;
	}
	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}
	public Long getProjectId() {
		return projectId;
	}
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	public String getServiceNo() {
		return serviceNo;
	}
	public void setServiceNo(String serviceNo) {
		this.serviceNo = serviceNo;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getSuperiorOrgName() {
		return superiorOrgName;
	}
	public void setSuperiorOrgName(String superiorOrgName) {
		this.superiorOrgName = superiorOrgName;
	}
	public String getBusinessTypeDescr() {
		return businessTypeDescr;
	}
	public void setBusinessTypeDescr(String businessTypeDescr) {
		this.businessTypeDescr = businessTypeDescr;
	}
	@Override
	public String toString() {
		// Object is the only superclass, so the trailing super.toString() adds the class name and
		// identity hash code. Two beans with equal field values therefore still print differently.
		return "BusiSubAcctTransLogRspBO [seq=" + seq + ", subAcctNo=" + subAcctNo + ", orgId=" + orgId + ", orgName="
				+ orgName + ", subAcctName=" + subAcctName + ", serviceType=" + serviceType + ", projectId="
				+ projectId + ", serviceTypeDescr=" + serviceTypeDescr + ", startBalance=" + startBalance
				+ ", tranAmt=" + tranAmt + ", endBalance=" + endBalance + ", txnNo=" + txnNo + ", ccy=" + ccy
				+ ", drcrFlag=" + drcrFlag + ", tranDate=" + tranDate + ", source=" + source + ", sourceDescr="
				+ sourceDescr + ", mainAcctNo=" + mainAcctNo + ", mainAcctName=" + mainAcctName + ", superiorOrgId="
				+ superiorOrgId + ", superiorOrgName=" + superiorOrgName + ", openBank=" + openBank + ", serviceNo="
				+ serviceNo + ", businessType=" + businessType + ", businessTypeDescr=" + businessTypeDescr
				+ ", toString()=" + super.toString() + "]";
	}
	
	
}
