/*
 * Mail delivery states for an invoice, not sent "00", not signed "01" and signed "02", with lookup
 * from code and accessors for code and label.
 */
package com.zenronix.pfscext.enums;

/**
 * 邮寄状态
 */
public enum InvoiceMailStatus implements BaseEnums {
	NOT_SENT("00","未发出"),
	NOT_SIGNED("01","未签收"),
	SIGNED("02","已签收"),
	;

	/**
	 * Never assigned, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InvoiceMailStatus(String code, String codeDescr) {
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

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * Code must match exactly, so "2" gives null while "02" gives SIGNED.
	 */
	public static InvoiceMailStatus getInstance(String code) {
		for (InvoiceMailStatus item : values()) {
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
