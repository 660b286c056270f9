/*
 * Maps the two VAT invoice kinds to integer codes 1 and 2, each with a Chinese label. They are
 * exposed through the BaseEnums accessors and a reverse lookup by code.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票类型
 */
public enum InvoiceType implements BaseEnums {
	NORMAL(1,"增值税普通发票"),
	SPECIAL(2,"增值税专用发票"),
	;

	/**
	 * Not assigned by the constructor, so getGroupName returns null for both constants.
	 */
	private String groupName;
	private Integer code;
	private String codeDescr;

	InvoiceType(Integer code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	@Override
	public String getGroupName() {
		return this.groupName;
	}

	public Integer getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * Scans values() in order, and an unknown or null code returns null, e.g. getInstance(3) gives
	 * null.
	 */
	public static InvoiceType getInstance(Integer code) {
		for (InvoiceType item : values()) {
			if (item.getCode().equals(code)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public String getCodeAsString() {
		// Turns the Integer into text by concatenation, so SPECIAL yields "2".
		return code + "";
	}

	@Override
	public String getDescr() {
		return codeDescr;
	}
}
