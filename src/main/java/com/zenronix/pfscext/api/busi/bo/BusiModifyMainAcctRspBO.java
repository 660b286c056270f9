/*
 * Response object for modifying a company's main account, holding the same six fields as the load
 * response on top of PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiModifyMainAcctRspBO extends PfscExtRspBaseBO {

	private static final long serialVersionUID = 2244764074139606114L;
	// 商户id
	private Long companyId;
	// 来源
	private String source;
	// 来源描述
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
	 * Takes a primitive long that is boxed on assignment, so passing a null Long here throws
	 * NullPointerException on unboxing, while getCompanyId returns null until this is called.
	 */
	public void setCompanyId(long companyId) {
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
		// Appends super.toString(), so the inherited response fields appear in the text too.
		return "BusiModifyMainAcctRspBO [companyId=" + companyId + ", source=" + source + ", sourceDescr=" + sourceDescr
				+ ", mainAcctNo=" + mainAcctNo + ", mainAcctName=" + mainAcctName + ", openBank=" + openBank + ", toString()="
						+ super.toString() + "]";
	}
}
