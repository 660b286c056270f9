/*
 * Validity of a receivable amount confirmation, "01" valid and "02" invalid, with code lookup and
 * accessors. This enum holds no group name field.
 */
package com.zenronix.pfscext.enums;

/**
 * @Description 应收认款确认单状态： 01 有效、02 失效
 * @ClassName RecAmtConfirmStatus
 */
public enum RecAmtConfirmStatus implements BaseEnums {
	VALID("01", "有效"),
	INVALID("02", "失效");

	private String code;
	private String codeDescr;

	RecAmtConfirmStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * Returns null on no match, e.g. "03".
	 */
	public static RecAmtConfirmStatus getInstance(String code) {
		for (RecAmtConfirmStatus item : values()) {
			if (item.getCode().equals(code)) {
				return item;
			}
		}
		return null;
	}


	@Override
	public String getGroupName() {
		// Returns the literal null, since no group value exists here.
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
