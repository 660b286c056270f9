/*
 * Plain serializable bean grouping a business type, account and unit identifiers, a list of
 * BigDecimal amounts, serial numbers, a posting timestamp and login and org ids. It has no logic
 * beyond getters, setters and toString. Unlike the request objects built on PfscExtReqBaseBO, it
 * implements Serializable directly and carries none of that base class's fields.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

public class AccountantEngineReqBO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String businessType; // 业务类型
	private String clientAcctNo; // 客户银行对公帐号
	private Long operUnit; // 操作单元
	private Long projectId; // 渠道
	private String source; // 账务来源
	/**
	 * The setter keeps the caller's list reference rather than a copy, so later changes the caller
	 * makes to the list show through here and in toString.
	 */
	private List<BigDecimal> amounts;

	private String serviceNo; // 服务号
	private String remark; // 附言
	private String ssn; // 柜员流水号
	private String busiSsn; // 对账单流水号

	/**
	 * java.sql.Timestamp is mutable and the setter stores the caller's instance, so edits made to
	 * it after setting carry through to this bean.
	 */
	private Timestamp postDate; // 业务交易日期

	private Long loginId;
	private Long orgId;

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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public Timestamp getPostDate() {
		return postDate;
	}

	public void setPostDate(Timestamp postDate) {
		this.postDate = postDate;
	}

	public Long getLoginId() {
		return loginId;
	}

	public void setLoginId(Long loginId) {
		this.loginId = loginId;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getClientAcctNo() {
		return clientAcctNo;
	}

	public void setClientAcctNo(String clientAcctNo) {
		this.clientAcctNo = clientAcctNo;
	}

	public Long getOperUnit() {
		return operUnit;
	}

	public void setOperUnit(Long operUnit) {
		this.operUnit = operUnit;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public List<BigDecimal> getAmounts() {
		return amounts;
	}

	public void setAmounts(List<BigDecimal> amounts) {
		this.amounts = amounts;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusiSsn() {
		return busiSsn;
	}

	public void setBusiSsn(String busiSsn) {
		this.busiSsn = busiSsn;
	}

	@Override
	public String toString() {
		// Every field is listed, nulls included as null, and amounts prints through List.toString,
		// for example [10.00, 5.50].
		return "AccountantEngineReqBO [businessType=" + businessType + ", clientAcctNo=" + clientAcctNo + ", operUnit="
				+ operUnit + ", projectId=" + projectId + ", source=" + source + ", amounts=" + amounts
				+ ", serviceNo=" + serviceNo + ", remark=" + remark + ", ssn=" + ssn + ", busiSsn=" + busiSsn
				+ ", postDate=" + postDate + ", loginId=" + loginId + ", orgId=" + orgId + "]";
	}
}
