/*
 * Carries the four values needed to create a main account: source system, account number, holder
 * name and opening bank. All four are plain strings, and none has a format or presence check here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

/**
 * 创建主账户
 *
 */
public class BusiAddMainAcctReqBO extends PfscExtReqBaseBO{

    /**
     * The fixed id keeps serialized instances tied to this value rather than one derived from the
     * fields.
     */
    private static final long serialVersionUID = 4863351567244269911L;

    /**
     * 来源系统
     */
    private String source;
    /**
     * 主账号
     */
    private String mainAcctNo;
    /**
     * 主体名称
     */
    private String mainAcctName;
    /**
     * 开户行
     */
    private String openBank;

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

	@Override
	public String toString() {
		// Lists the four fields in a bracketed form, such as BusiAddMainAcctReqBO [source=A,
		// mainAcctNo=null, mainAcctName=null, openBank=null]; the base class's text is not
		// included.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddMainAcctReqBO [source=");
		builder.append(source);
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
