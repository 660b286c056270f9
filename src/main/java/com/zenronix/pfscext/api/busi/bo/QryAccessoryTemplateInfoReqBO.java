/*
 * Request bean on top of PfscExtReqBaseBO carrying one accessoryCode, which nothing here checks
 * for null; its toString appends the base class's toString output.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class QryAccessoryTemplateInfoReqBO extends PfscExtReqBaseBO {
	private static final long serialVersionUID = 1430051604147765391L;
	/** 结算模版编码*/
	private String accessoryCode;
	public String getAccessoryCode() {
		return accessoryCode;
	}
	public void setAccessoryCode(String accessoryCode) {
		this.accessoryCode = accessoryCode;
	}
	@Override
	public String toString() {
		return "QryAccessoryTemplateInfoReqBO [accessoryCode=" + accessoryCode + ", toString()=" + super.toString()
				+ "]";
	}

}
