/*
 * Purchasing mode coded "0" for purchase-for-sale and "1" for purchase for own use, with labels,
 * code lookup and the BaseEnums accessors.
 */
package com.zenronix.pfscext.enums;

/**
 * 采销类型
 */
public enum PurchaseSaleType implements BaseEnums {
	MINMARKET("0", "采销"),
	SELFUSE("1", "自采自用");

	/**
	 * Left unassigned, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	PurchaseSaleType(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * Codes are single digits, so "00" or "01" do not match and return null.
	 */
	public static PurchaseSaleType getInstance(String code) {
		for (PurchaseSaleType item : values()) {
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
