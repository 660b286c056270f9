/*
 * Extends the persisted sub-account record with query and display extras: paging values,
 * organization and project id lists, account number lists, fuzzy-match names, a source code, an
 * order-by field and bank reconciliation data. Every added member is a plain field with accessors,
 * so any filtering or paging these values drive happens wherever this object is read.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.dao.po.SubAcctInfo;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * ClassName: SubAcctInfoExt <br/>
 */
public class SubAcctInfoExt extends SubAcctInfo {

	/**
	 * rowIndex:(行号).
	 */
	private Integer rowIndex;

	/**
	 * pageSize:(页面大小).
	 */
	private Integer pageSize;
	
	
	/**
	 * superiorOrgId:(上级组织Id).
	 */
	private Long superiorOrgId;
	
	
	/**
	 * source:(来源方(1:用户，2：银行，3：互联网-普通 ，4:互联网-新用户及变更 )).
	 */
	private String source;
	
	/**
	 * mainAcctName:主账户最模糊名称).
	 */
	private String mainAcctName;
	

	/**
	 * openBank:(开户行).
	 */
	private String openBank;
	
	/**
	 * matchSubAcctName:子账户名称模糊查询).
	 */
	private String matchSubAcctName;
		
	/**
	 * multiOrgIds:(组织机构集合).
	 */
	private List<Long> multiOrgIds;
	
	/**
	 * ignoreServiceTypes:(忽略的业务类型).
	 */
	private List<Integer> ignoreServiceTypes;
		
	/**
	 * mainAcctNos:(主账户列表).
	 */
	private List<String> mainAcctNos;
	
	
	/**
	 * subAcctNos:(子账户列表).
	 */
	private List<String> subAcctNos;
	
	
	
	/**
	 * balanceBank:(余额).
	 */
	private BigDecimal balanceBank;
	
	/**
	 * checkingRemark:(备注).
	 */
	private String checkingRemark;

	/**
	 * checkingDate:(对账时间).
	 */
	private Date checkingDate;
	
	/**
	 * orderBy:(排序字段)
	 */
	private String orderBy;
	
	/**
	 * 项目id集合
	 */
	private List<Long> projectIdList;
	
	
	
	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	/**
	 * rowIndex and pageSize are boxed Integers stored as given, so either may be null, zero or
	 * negative; no bounds are enforced in this class.
	 */
	public Integer getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(Integer rowIndex) {
		this.rowIndex = rowIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	
	

	public Long getSuperiorOrgId() {
		return superiorOrgId;
	}

	public void setSuperiorOrgId(Long superiorOrgId) {
		this.superiorOrgId = superiorOrgId;
	}

	
	
	
	
	/**
	 * source holds its code as a String, so a comparison must use "1" rather than 1 for the user
	 * source.
	 */
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getMainAcctName() {
		return mainAcctName;
	}

	public void setMainAcctName(String mainAcctName) {
		this.mainAcctName = mainAcctName;
	}

	

	public String getOpenBank() {
		return openBank;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}

	
	/**
	 * List getters and setters pass the same reference through, so a list changed after setting,
	 * or changed through a returned list, changes this object's criteria too.
	 */
	public List<Long> getMultiOrgIds() {
		return multiOrgIds;
	}

	public void setMultiOrgIds(List<Long> multiOrgIds) {
		this.multiOrgIds = multiOrgIds;
	}
	
	
	/**
	 * ignoreServiceTypes lists service type codes to leave out. Null and empty lists are both
	 * stored as given, and this class does not tell them apart.
	 */
	public List<Integer> getIgnoreServiceTypes() {
		return ignoreServiceTypes;
	}

	public void setIgnoreServiceTypes(List<Integer> ignoreServiceTypes) {
		this.ignoreServiceTypes = ignoreServiceTypes;
	}

	
	

	public String getMatchSubAcctName() {
		return matchSubAcctName;
	}

	public void setMatchSubAcctName(String matchSubAcctName) {
		this.matchSubAcctName = matchSubAcctName;
	}

	
	
	public List<String> getMainAcctNos() {
		return mainAcctNos;
	}

	public void setMainAcctNos(List<String> mainAcctNos) {
		this.mainAcctNos = mainAcctNos;
	}

	public List<String> getSubAcctNos() {
		return subAcctNos;
	}

	public void setSubAcctNos(List<String> subAcctNos) {
		this.subAcctNos = subAcctNos;
	}
	
	

	/**
	 * balanceBank, checkingRemark and checkingDate carry reconciliation data rather than criteria;
	 * checkingDate is a mutable Date whose reference is shared with the caller.
	 */
	public BigDecimal getBalanceBank() {
		return balanceBank;
	}

	public void setBalanceBank(BigDecimal balanceBank) {
		this.balanceBank = balanceBank;
	}

	
	public String getCheckingRemark() {
		return checkingRemark;
	}

	public void setCheckingRemark(String checkingRemark) {
		this.checkingRemark = checkingRemark;
	}

	public Date getCheckingDate() {
		return checkingDate;
	}

	public void setCheckingDate(Date checkingDate) {
		this.checkingDate = checkingDate;
	}

	
	
	public List<Long> getProjectIdList() {
		return projectIdList;
	}

	public void setProjectIdList(List<Long> projectIdList) {
		this.projectIdList = projectIdList;
	}

	
	
	
	/**
	 * Prints the extension fields but leaves out mainAcctNos, subAcctNos, the three reconciliation
	 * fields and projectIdList. It does not call super.toString, so no inherited fields appear.
	 */
	@Override
	public String toString() {
		return "SubAcctInfoExt [rowIndex=" + rowIndex + ", pageSize="
				+ pageSize + ", superiorOrgId=" + superiorOrgId + ", source="
				+ source + ", mainAcctName=" + mainAcctName + ", openBank="
				+ openBank + ", matchSubAcctName=" + matchSubAcctName
				+ ", multiOrgIds=" + multiOrgIds + ", ignoreServiceTypes="
				+ ignoreServiceTypes + ", orderBy="
				+ orderBy + "]";
	}

}
