/*
 * Purchase order acceptance states with single-digit codes, partial "7" and full "8", grouped as
 * D_PURCHASE_ORDER_STATUS2. getInstance resolves them from a code.
 */
package com.zenronix.pfscext.enums;

/**
 * 采购单状态2
 */
public enum OrderStatus2 implements BaseEnums {
	PARTIAL_ACCEPTANCE("7","部分验收"),
	FULL_ACCEPTANCE("8","全部验收");

	private String groupName = "D_PURCHASE_ORDER_STATUS2";
	private String code;
	private String codeDescr;

	OrderStatus2(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}


	public String getCode() {
		return code;
	}

	/**
	 * Codes have no leading zero, so "07" returns null while "7" returns PARTIAL_ACCEPTANCE.
	 */
	public static OrderStatus2 getInstance(String code) {
		for (OrderStatus2 item : values()) {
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
