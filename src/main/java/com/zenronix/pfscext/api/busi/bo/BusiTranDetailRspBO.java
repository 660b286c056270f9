/*
 * Describes one transfer between two accounts as a serializable result row. Each of the payer and
 * receiver sides has an account number and name, an organization id and name, and a service type
 * code with its description. These are followed by the amount, time, business type with
 * description, remark, a string serial number and a login id and name. A separate orgId and
 * orgName pair sits beside both sides. Every value is set and read through plain accessors with no
 * derivation, validation or defaulting, and toString prints all twenty-three fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BusiTranDetailRspBO implements Serializable {

	/**
	 * Keep this at 1 while the field set stays compatible; otherwise instances serialized under
	 * the old value will not deserialize.
	 */
	private static final long serialVersionUID = 1L;
	//交易流水号
    private Long txnNo;
	//付款方账户
    private String payAcctNo;
	//付款方账户名
    private String payAcctName;
	//付款方单位编号
    private Long payOrgId;
	//付款方单位名
    private String payOrgName;
	//付款方服务类型
    private Integer payServiceType;
    //付款方服务类型描述
	private String payServiceTypeDescr;
    //收款方账户
    private String recvAcctNo;
    //收款方账户名
    private String recvAcctName;
    //收款方单位编号
    private Long recvOrgId;
    //收款方单位名
    private String recvOrgName;
    //收款方服务类型
    private Integer recvServiceType;
    //收款方服务类型描述
	private String recvServiceTypeDescr;
    //交易金额
    private BigDecimal tranAmt;
    //交易时间
    private Date tranDate;
    //业务类型
    private String businessType;
    //业务类型描述
    private String businessTypeDescr;
    //交易摘要
    private String remark;
    //流水号
    private String ssn;
    //登录人ID
    private Long loginId;
    //登录人登录名
    private String loginName;
    /**
     * orgId and orgName are kept apart from payOrgId and recvOrgId. The bean does not copy either
     * side into them, so they hold whatever the filler sets and may match neither side.
     */
    private Long orgId;
    private String orgName;
	
	
	/**
	 * txnNo is a Long while ssn is a String. The two identifiers are stored independently, and
	 * neither is generated here.
	 */
	public Long getTxnNo() {
		return txnNo;
	}
	public void setTxnNo(Long txnNo) {
		this.txnNo = txnNo;
	}
	public String getPayAcctNo() {
		return payAcctNo;
	}
	public void setPayAcctNo(String payAcctNo) {
		this.payAcctNo = payAcctNo;
	}
	public String getRecvAcctNo() {
		return recvAcctNo;
	}
	public void setRecvAcctNo(String recvAcctNo) {
		this.recvAcctNo = recvAcctNo;
	}
	public BigDecimal getTranAmt() {
		return tranAmt;
	}
	/**
	 * tranAmt is a single value with no debit or credit flag beside it, so the bean carries no
	 * sign convention of its own and stores the amount exactly as passed.
	 */
	public void setTranAmt(BigDecimal tranAmt) {
		this.tranAmt = tranAmt;
	}
	public Date getTranDate() {
		return tranDate;
	}
	/**
	 * Keeps the caller's Date object, so mutating it afterwards also changes this bean's tranDate.
	 */
	public void setTranDate(Date tranDate) {
		this.tranDate = tranDate;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getPayAcctName() {
		return payAcctName;
	}
	public void setPayAcctName(String payAcctName) {
		this.payAcctName = payAcctName;
	}

	public String getRecvAcctName() {
		return recvAcctName;
	}

	public void setRecvAcctName(String recvAcctName) {
		this.recvAcctName = recvAcctName;
	}
	public String getSsn() {
		return ssn;
	}
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}
	public Long getLoginId() {
		return loginId;
	}
	public void setLoginId(Long loginId) {
		this.loginId = loginId;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public Long getPayOrgId() {
		return payOrgId;
	}
	public void setPayOrgId(Long payOrgId) {
		this.payOrgId = payOrgId;
	}
	public String getPayOrgName() {
		return payOrgName;
	}
	public void setPayOrgName(String payOrgName) {
		this.payOrgName = payOrgName;
	}
	/**
	 * The payer's service type code and its description are separate fields. Calling
	 * setPayServiceType(2) after the description was filled for another code leaves the two out of
	 * step until setPayServiceTypeDescr is called too.
	 */
	public Integer getPayServiceType() {
		return payServiceType;
	}
	public void setPayServiceType(Integer payServiceType) {
		this.payServiceType = payServiceType;
	}
	public String getPayServiceTypeDescr() {
		return payServiceTypeDescr;
	}
	public void setPayServiceTypeDescr(String payServiceTypeDescr) {
		this.payServiceTypeDescr = payServiceTypeDescr;
	}
	public Long getRecvOrgId() {
		return recvOrgId;
	}
	public void setRecvOrgId(Long recvOrgId) {
		this.recvOrgId = recvOrgId;
	}
	public String getRecvOrgName() {
		return recvOrgName;
	}
	public void setRecvOrgName(String recvOrgName) {
		this.recvOrgName = recvOrgName;
	}
	/**
	 * Same pairing as on the payer side: recvServiceType and recvServiceTypeDescr are filled
	 * independently.
	 */
	public Integer getRecvServiceType() {
		return recvServiceType;
	}
	public void setRecvServiceType(Integer recvServiceType) {
		this.recvServiceType = recvServiceType;
	}
	public String getRecvServiceTypeDescr() {
		return recvServiceTypeDescr;
	}
	public void setRecvServiceTypeDescr(String recvServiceTypeDescr) {
		this.recvServiceTypeDescr = recvServiceTypeDescr;
	}
	/**
	 * businessTypeDescr is likewise not derived from businessType.
	 */
	public String getBusinessTypeDescr() {
		return businessTypeDescr;
	}
	public void setBusinessTypeDescr(String businessTypeDescr) {
		this.businessTypeDescr = businessTypeDescr;
	}
	@Override
	public String toString() {
		// Object is the only superclass, so the trailing super.toString() adds the class name and
		// identity hash code. The string therefore differs between instances with equal field
		// values.
		return "BusiTranDetailRspBO [txnNo=" + txnNo + ", payAcctNo=" + payAcctNo + ", payAcctName=" + payAcctName
				+ ", payOrgId=" + payOrgId + ", payOrgName=" + payOrgName + ", payServiceType=" + payServiceType
				+ ", payServiceTypeDescr=" + payServiceTypeDescr + ", recvAcctNo=" + recvAcctNo + ", recvAcctName="
				+ recvAcctName + ", recvOrgId=" + recvOrgId + ", recvOrgName=" + recvOrgName + ", recvServiceType="
				+ recvServiceType + ", recvServiceTypeDescr=" + recvServiceTypeDescr + ", tranAmt=" + tranAmt
				+ ", tranDate=" + tranDate + ", businessType=" + businessType + ", businessTypeDescr="
				+ businessTypeDescr + ", remark=" + remark + ", ssn=" + ssn + ", loginId=" + loginId + ", loginName="
				+ loginName + ", orgId=" + orgId + ", orgName=" + orgName + ", toString()=" + super.toString() + "]";
	}

}
