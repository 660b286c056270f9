/*
 * Request for an account balance check, adding lists of main and sub account numbers, a service
 * address and a copy flag to the shared request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class BusiAccountBalanceCheckingReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 2724201645916089452L;

	/**
	 * 复制下级主账户信息,0：不复制<br>
	 * 1：复制 不传默认为1
	 */
	private String copyFromSubAcctInfo = "1";

	/**
	 * 服务地址
	 */
	private String url;

	/**
	 * 主账户编码集合
	 */
	private List<String> mainAcctNos;
	
	/**
	 * 查询指定的子账户编码集合
	 */
	private List<String> subAcctNos;
	
	public String getCopyFromSubAcctInfo() {
		return copyFromSubAcctInfo;
	}

	/**
	 * The value is stored as given, so passing null replaces the default "1" instead of restoring
	 * it, and the getter then returns null.
	 */
	public void setCopyFromSubAcctInfo(String copyFromSubAcctInfo) {
		this.copyFromSubAcctInfo = copyFromSubAcctInfo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getMainAcctNos() {
		return mainAcctNos;
	}

	/**
	 * The list reference is kept, not copied, so later changes the caller makes to that list show
	 * up in this request.
	 */
	public void setMainAcctNos(List<String> mainAcctNos) {
		this.mainAcctNos = mainAcctNos;
	}

	public List<String> getSubAcctNos() {
		return subAcctNos;
	}

	public void setSubAcctNos(List<String> subAcctNos) {
		this.subAcctNos = subAcctNos;
	}

	@Override
	public String toString() {
		// Starts with the base class's toString output, then appends this class's fields; lists
		// print through their own toString, and a null field prints as "null".
		return super.toString() + "BusiAccountBalanceCheckingReqBO{" +
				"copyFromSubAcctInfo='" + copyFromSubAcctInfo + '\'' +
				", url='" + url + '\'' +
				", mainAcctNos=" + mainAcctNos +
				", subAcctNos=" + subAcctNos +
				'}';
	}
}
