/*
 * Two states for outbound stock records, not summarized "01" and summarized "02", under group
 * D_OUTSTOCK_INFO_STATUS. The enum provides code lookup and accessors for code, label and group.
 */
package com.zenronix.pfscext.enums;

/**
 * 出库信息状态
 */
public enum OutstockInfoStatus implements BaseEnums {
	NO_SUM("01","未汇总"),
	SUMMED("02","已汇总");

	private String groupName = "D_OUTSTOCK_INFO_STATUS";
	private String code;
	private String codeDescr;

	OutstockInfoStatus(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Any code other than "01" or "02", including null, returns null.
	 */
	public static OutstockInfoStatus getInstance(String code) {
		for (OutstockInfoStatus item : values()) {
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
