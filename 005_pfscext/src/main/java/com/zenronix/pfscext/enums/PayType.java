/*
 * Two payment methods, bank deposit "01" and bills "02", grouped as PS_PAY_TYPE, with lookup from
 * code and the BaseEnums accessors for code, label and group.
 */
package com.zenronix.pfscext.enums;

/**
 * 支付方式
 */
public enum PayType implements BaseEnums {
	BANK_DEPOSIT("01","银行存款"),
	BILLS("02","票据");

	private String groupName = "PS_PAY_TYPE";
	private String code;
	private String codeDescr;

	PayType(String code, String codeDescr) {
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
	 * Exact string match, so "1" returns null and "02" returns BILLS.
	 */
	public static PayType getInstance(String code) {
		for (PayType item : values()) {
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
