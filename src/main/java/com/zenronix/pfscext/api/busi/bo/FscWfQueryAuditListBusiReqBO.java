/*
 * Paged audit-list query: it extends the paging base request and adds filters on bill type, last
 * operator, status, bill number or name, settlement financial status, a completed-audit flag and a
 * to-do/done switch. Only billType is noted as required; the other filters may stay null, and the
 * class itself enforces none of this.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class FscWfQueryAuditListBusiReqBO extends PfscExtReqPageBaseBO {

	private static final long serialVersionUID = 8794943488145996283L;
	
	private String billType;//Y	单据类型：查询枚举功能接口
	private String lastOperator;//N	最后操作人
	private String status;//N	单据状态：查询枚举功能接口
	private String billNo;//N	单据编号、单据名称
	private String financialStatus;//N	销售结算单财务审核状态
	/**
	 * Boxed Integer, so null means the filter was not supplied, which is distinct from any numeric
	 * flag value.
	 */
	private Integer auditFlag;//N	是否审核完成列表
	/**
	 * Boxed and without a default, so it stays null unless set; values other than the noted 0 and
	 * 1 are not rejected here.
	 */
	private Integer searchType;//N	审核类型 0 待办 1 已办

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getLastOperator() {
		return lastOperator;
	}

	public void setLastOperator(String lastOperator) {
		this.lastOperator = lastOperator;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getFinancialStatus() {
		return financialStatus;
	}

	public void setFinancialStatus(String financialStatus) {
		this.financialStatus = financialStatus;
	}

	public Integer getAuditFlag() {
		return auditFlag;
	}

	public void setAuditFlag(Integer auditFlag) {
		this.auditFlag = auditFlag;
	}

	public Integer getSearchType() {
		return searchType;
	}

	public void setSearchType(Integer searchType) {
		this.searchType = searchType;
	}

	@Override
	public String toString() {
		// Base class text comes first, then the string fields in single quotes and the two
		// Integers unquoted, so an unset billType prints as billType='null'.
		return super.toString() + "FscWfQueryAuditListBusiReqBO{" +
				"billType='" + billType + '\'' +
				", lastOperator='" + lastOperator + '\'' +
				", status='" + status + '\'' +
				", billNo='" + billNo + '\'' +
				", financialStatus='" + financialStatus + '\'' +
				", auditFlag=" + auditFlag +
				", searchType=" + searchType +
				'}';
	}
}
