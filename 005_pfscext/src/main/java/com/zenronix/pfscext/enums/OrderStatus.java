/*
 * Defines order states as two-digit string codes with labels under the group
 * D_SALE_ORDER_INFO_ORDER_STATUS. getInstance turns a stored code back into a constant, and the
 * BaseEnums methods expose code, label and group.
 */
package com.zenronix.pfscext.enums;

/**
 * 订单状态
 */
public enum OrderStatus implements BaseEnums {
	NO_APPLY("00","未提交"),
	APPLIED("01","已提交"),
	SEND_BILL("02","已开票"),
	RECEIVE_BILL("03","已收票"),
	/**
	 * Codes jump from 03 to 07, so "04" to "06" resolve to null in getInstance.
	 */
	REFUNDING("07","退货中"),
	AFTER_SALE("08","售后中"),
	HANGING("98","挂起"),
	INVALID("99","作废");

	private String groupName = "D_SALE_ORDER_INFO_ORDER_STATUS";
	private String code;
	private String codeDescr;

	OrderStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	public static OrderStatus getInstance(String code) {
		for (OrderStatus item : values()) {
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
