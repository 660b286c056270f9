/*
 * Defines debit and credit flags coded D and C, with lookup by code. Unlike the other enums here,
 * it does not implement BaseEnums.
 */
package com.zenronix.pfscext.enums;

public enum DebitCreditFlag {
	DEBIT("D", "借"),
	CREDIT("C", "贷");
	
	private String code;
	
	private String codeDescr;
	
	DebitCreditFlag(String code, String codeDescr) {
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
	 * Matches case-sensitively, so "d" or null returns null.
	 */
	public static DebitCreditFlag getInstance(String val) {
		for (DebitCreditFlag _temp : DebitCreditFlag.values()) {
			if (_temp.getCode().equals(val)) {
				return _temp;
			}
		}
		return null;
	}
	
	
}
