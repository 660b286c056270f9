/*
 * Classifies a payable as prepayment "01", payable "02" or warranty retention "03", each with a
 * Chinese label. getInstance maps a code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum PayablePayType implements BaseEnums {
	PREPAY("01","预付款"),
	PAY("02","应付款"),
	WARRANTY("03","质保金")
	;

	/**
	 * Has no initializer and is not set in the constructor, so getGroupName returns null for every
	 * constant.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	PayablePayType(String code, String codeDescr) {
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
	 * Returns null when no constant carries the code, e.g. "04".
	 */
	public static PayablePayType getInstance(String code) {
		for (PayablePayType item : values()) {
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
