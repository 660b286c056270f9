/*
 * Returns the created main account on top of the shared response base. It holds the account fields
 * echoed back, a description of the source system and a company id. Its toString starts with
 * companyId and leaves out the base class's text.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * 创建主账户响应信息
 *
 */
public class BusiAddMainAcctRspBO extends PfscExtRspBaseBO{

    private static final long serialVersionUID = 3084389288260870694L;

    /**
     * A boxed Long, so it reads null until setCompanyId is called.
     */
    private Long companyId;

    private String source;
    /**
     * 来源系统描述
     */
    private String sourceDescr;

    private String mainAcctNo;

    private String mainAcctName;

    private String openBank;

	public Long getCompanyId() {
		return companyId;
	}

	/**
	 * Takes a primitive long that is boxed into the field. Passing a null Long here throws a
	 * NullPointerException during unboxing, and this setter cannot reset the field to null.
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
	

	/**
	 * sourceDescr is set on its own and is not derived from source here, so the two can disagree
	 * if a caller sets only one.
	 */
	public String getSourceDescr() {
		return sourceDescr;
	}

	public void setSourceDescr(String sourceDescr) {
		this.sourceDescr = sourceDescr;
	}

	@Override
	public String toString() {
		// Prints companyId first and then sourceDescr directly after source, which differs from
		// the order of the accessors.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddMainAcctRspBO [companyId=");
		builder.append(companyId);
		builder.append(", source=");
		builder.append(source);
		builder.append(", sourceDescr=");
		builder.append(sourceDescr);
		builder.append(", mainAcctNo=");
		builder.append(mainAcctNo);
		builder.append(", mainAcctName=");
		builder.append(mainAcctName);
		builder.append(", openBank=");
		builder.append(openBank);
		builder.append("]");
		return builder.toString();
	}

    
}
