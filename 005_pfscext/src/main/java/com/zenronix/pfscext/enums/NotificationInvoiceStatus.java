/*
 * Lists the states of an invoicing notification as two-digit string codes with Chinese labels, all
 * sharing the group name NOTIFICATION_STATUS. getInstance resolves a stored code back to its
 * constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 开票通知单状态
 */
public enum NotificationInvoiceStatus implements BaseEnums {
	NO_SUBMITED("00","未提交"),
	SUBMITED("01","已提交"),
	HAS_MAKE("02","已开票"),
	RECEIVED("03","已收票"),
	RETURN_BACK("04", "已退票"),
	SUBMITED_FAIL("05","提交失败"),
	SUBMITED_BACKING("06","退票中"),
	HANGING("98","挂起"),
	HAS_CANCEL("99", "已取消");

	private String groupName = "NOTIFICATION_STATUS";
	private String code;
	private String codeDescr;

	NotificationInvoiceStatus(String code, String codeDescr) {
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
	 * Matches the full string exactly, so "1" or " 01" finds nothing and returns null, while "01"
	 * returns SUBMITED; a null code also returns null.
	 */
	public static NotificationInvoiceStatus getInstance(String code) {
		for (NotificationInvoiceStatus item : values()) {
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
