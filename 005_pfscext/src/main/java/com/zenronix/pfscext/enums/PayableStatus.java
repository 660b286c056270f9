/*
 * Payable progress states, pending "01", paying "02" and done "03", with labels. getInstance
 * resolves a stored code, and the overridden accessors report code and label.
 */
package com.zenronix.pfscext.enums;

public enum PayableStatus implements BaseEnums {
	PENDING("01","待付款"),
	PAYING("02","付款中"),
	SUCCESS("03","付款完成")
	;

	/**
	 * Left unset, so getGroupName yields null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	PayableStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Exact match; anything else, e.g. "04", returns null.
	 */
	public static PayableStatus getInstance(String code) {
		for (PayableStatus item : values()) {
			if (item.getCode().equals(code)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public String getCodeAsString() {
		return code;
	}

	@Override
	public String getDescr() {
		return codeDescr;
	}
}
