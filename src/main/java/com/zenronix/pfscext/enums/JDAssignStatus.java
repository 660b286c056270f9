/*
 * Delivery assignability states with three-digit codes under their own group name: assignable
 * "100", not assignable "200" and manual confirmation "150". getInstance resolves a code, and the
 * accessors return code, label and group.
 */
package com.zenronix.pfscext.enums;

/**
 * 京东配送状态
 */
public enum JDAssignStatus implements BaseEnums {
	ASSIGNABLE ("100", "可京配"),
	NOT_ASSIGNABLE("200", "不可京配"),
	/**
	 * Declared after 200 though its code is 150, so values() and ordinal order differ from numeric
	 * code order.
	 */
	TO_BE_CONFIRM("150", "人工确认");

	private String groupName = "JD_ASSIGN_STATUS";
	private String code;
	private String codeDescr;

	JDAssignStatus(String code, String codeDescr) {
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
	 * Returns null for unknown codes, e.g. "300".
	 */
	public static JDAssignStatus getInstance(String code) {
		for (JDAssignStatus item : values()) {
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
