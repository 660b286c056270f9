/*
 * Request bean naming one accessory template by its code, on top of the shared request fields of
 * PfscExtReqBaseBO. As far as this class is concerned, the code may be null or empty.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

public class DelAccessoryTemplateReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 5710243651443288785L;
	
    private String accessoryCode;

	public String getAccessoryCode() {
		return accessoryCode;
	}

	public void setAccessoryCode(String accessoryCode) {
		this.accessoryCode = accessoryCode;
	}

	@Override
	public String toString() {
		// Appends the base class's text under the label "toString()=".
		return "DelAccessoryTemplateReqBO [accessoryCode=" + accessoryCode + ", toString()=" + super.toString() + "]";
	}
}
