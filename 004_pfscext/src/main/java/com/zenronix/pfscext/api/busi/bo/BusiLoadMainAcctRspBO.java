/*
 * Response object for loading a company's main account, extending PfscExtRspBaseBO with the
 * company id, source and its description, account number, account name and opening bank, all as
 * plain mutable fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiLoadMainAcctRspBO extends PfscExtRspBaseBO {
	private static final long serialVersionUID = 6723538315519120245L;
	// 商户id
	private Long companyId;
	// 来源
	private String source;
	// 来源
	private String sourceDescr;
	// 主账户
	private String mainAcctNo;
	// 名称
	private String mainAcctName;
	// 开户行
	private String openBank;

	public Long getCompanyId() {
		return companyId;
	}

	/**
	 * Takes a boxed Long, so null is accepted and kept as is.
	 */
	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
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

	public String getOpenBank() {
		return openBank;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}
	
	public String getSourceDescr() {
		return sourceDescr;
	}

	public void setSourceDescr(String sourceDescr) {
		this.sourceDescr = sourceDescr;
	}

	@Override
	public String toString() {
		// Appends super.toString(), so the inherited response fields appear in the text as well as
		// this class's six fields.
		return "BusiLoadMainAcctRspBO [companyId=" + companyId + ", source=" + source + ", sourceDescr=" + sourceDescr
				+ ", mainAcctNo=" + mainAcctNo + ", mainAcctName=" + mainAcctName + ", openBank=" + openBank + ", toString()="
						+ super.toString() + "]";
	}
}
