/*
 * Payment result states, coded "01" to "04" under group PAY_STATUS. getCode and getCodeAsString
 * return the same string, and getCodeDescr and getDescr both return the Chinese label.
 */
package com.zenronix.pfscext.enums;

/**
 * 付款结果状态
 */
public enum PayResultStatus implements BaseEnums {
	APPLYING("01", "申请中"),
	CANCEL("02", "作废"),
	SUCCESS("03", "付款成功"),
	FAILED("04", "付款失败");

	private String groupName = "PAY_STATUS";
	private String code;
	private String codeDescr;

	PayResultStatus(String code, String codeDescr) {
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
	 * Linear search over the four constants; no match, including null, gives null rather than an
	 * exception.
	 */
	public static PayResultStatus getInstance(String code) {
		for (PayResultStatus item : values()) {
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
