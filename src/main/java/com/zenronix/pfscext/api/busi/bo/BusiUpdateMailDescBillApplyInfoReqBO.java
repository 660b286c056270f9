/*
 * Request bean listing application numbers together with one mail description text, on top of the
 * shared request fields of PfscExtReqBaseBO. It stores both as given.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiUpdateMailDescBillApplyInfoReqBO extends PfscExtReqBaseBO {
	
	private static final long serialVersionUID = -2647361135939845650L;
	
	/**
	 * The list is kept by reference, so the caller's later changes show through. Null or empty
	 * lists are stored without complaint, and duplicates are not removed.
	 */
	private List<String> applyNoList;
    private String mailDesc;
	public List<String> getApplyNoList() {
		return applyNoList;
	}
	public void setApplyNoList(List<String> applyNoList) {
		this.applyNoList = applyNoList;
	}
	public String getMailDesc() {
		return mailDesc;
	}
	public void setMailDesc(String mailDesc) {
		this.mailDesc = mailDesc;
	}
	@Override
	public String toString() {
		// The output ends with a period after mailDesc, followed by the base class's text.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiUpdateMailDescBillApplyInfoReqBO[");
		builder.append("applyNoList=").append(applyNoList);
		builder.append(", mailDesc=").append(mailDesc).append(".");
		builder.append(super.toString()).append("]");
		return builder.toString();
	}

}
