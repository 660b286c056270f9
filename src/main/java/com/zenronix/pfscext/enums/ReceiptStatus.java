/*
 * Return-slip progress for a purchase order: none "00", partial "01" and all "02", with labels and
 * lookup by code.
 */
package com.zenronix.pfscext.enums;

/**
 * 采购单回单状态
 */
public enum ReceiptStatus implements BaseEnums {
	NO_RECEIPT("00","未回单"),
	PART_RECEIPT("01","部分回单"),
	ALL_RECEIPT("02","全部回单");

	/**
	 * Never set, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	ReceiptStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Exact string match; an unknown or null code returns null.
	 */
	public static ReceiptStatus getInstance(String code) {
		for (ReceiptStatus item : values()) {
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
