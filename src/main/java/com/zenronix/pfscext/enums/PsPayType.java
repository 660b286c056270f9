/*
 * Receipt types, bank deposit "01" and bills "02", under group REC_TYPE. The codes and labels
 * match PayType, but the group name differs.
 */
package com.zenronix.pfscext.enums;

/**
 * 收款类型
 */
public enum PsPayType implements BaseEnums {
	BANK_RECEIVE("01","银行存款"),
	BILL_RECEIVE("02","票据");


	private String groupName = "REC_TYPE";
	private String code;
	private String codeDescr;

	PsPayType(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}


	public String getCode() {
		return code;
	}

	/**
	 * Exact match on the code; unmatched input gives null.
	 */
	public static PsPayType getInstance(String code) {
		for (PsPayType item : values()) {
			if (item.getCode().equals(code)) {
				return item;
			}
		}
		return null;
	}

	@Override
	public String getGroupName() {
		return groupName;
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
