/*
 * Invoice states run from issued "01" through certified, checked and stored to returned "05", each
 * with a Chinese label. The enum provides lookup by code and the BaseEnums accessors.
 */
package com.zenronix.pfscext.enums;

/**
 * 发票状态
 */
public enum InvoiceStatus implements BaseEnums {
	HAS_MAKE("01","已开票"),
	CONFIRMED("02","已认证"),
	CHECKED("03","已核对"),
	STORAGE("04","已入库"),
	RETURN_BACK("05", "已退票"),
	;

	/**
	 * Not set anywhere here, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InvoiceStatus(String code, String codeDescr) {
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
	 * Linear scan; codes outside 01 to 05, or null, return null.
	 */
	public static InvoiceStatus getInstance(String code) {
		for (InvoiceStatus item : values()) {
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
