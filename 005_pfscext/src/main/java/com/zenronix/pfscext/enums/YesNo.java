/*
 * Maps the stored codes "1" and "0" to yes and no constants, each with a description, under the
 * fixed group name "YesNo" reported through BaseEnums.
 */
package com.zenronix.pfscext.enums;

/**
 * 是否
 */
public enum YesNo implements BaseEnums {

	YES("1", "是"),
	NO("0", "否");

	private String groupName = "YesNo";
	private String code;
	private String codeDescr;

	YesNo(String code, String codeDescr) {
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
	 * Scans values() in declaration order and compares codes as exact strings. A null or unknown
	 * code returns null, because equals(null) is false.
	 */
	public static YesNo getInstance(String code) {
		for (YesNo o : values()) {
			if (o.getCode().equals(code)) {
				return o;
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
