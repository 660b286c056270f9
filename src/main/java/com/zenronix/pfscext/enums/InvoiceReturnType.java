/*
 * Reasons for returning an invoice, coded "01" to "05" plus "99" for other, grouped as
 * INVOICE_RETURN_TYPE. getInstance maps a stored reason code back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 退票类型
 */
public enum InvoiceReturnType implements BaseEnums {
	INVOICE_NAME_WRONG("01","发票抬头有误"),
	INVOICE_TYPE_WRONG("02","发票类型有误"),
	BROKEN("03","票面破损"),
	ELECTRONIC_2_PAPER("04","电子发票换纸质发票"),
	REFUND("05", "退货退款"),
	/**
	 * ELSE takes code 99, so "06" to "98" have no constant.
	 */
	ELSE("99","其他");

	private String groupName = "INVOICE_RETURN_TYPE";
	private String code;
	private String codeDescr;

	InvoiceReturnType(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	/**
	 * A linear scan with exact matching, so an unknown or null code returns null.
	 */
	public static InvoiceReturnType getInstance(String code) {
		for (InvoiceReturnType item : values()) {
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
