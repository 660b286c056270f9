/*
 * Payment flag with Integer codes 1 and 2, each paired with a description. getInstance resolves an
 * Integer code, and getCodeAsString turns it into text.
 */
package com.zenronix.pfscext.enums;

/**
 * 是否支付状态
 */
public enum isPayStatus implements BaseEnums {

	SHI(1, "否"),
    FOU(2, "是");
	
	private String groupName;
	private Integer code;
	private String codeDescr;
	
	isPayStatus(Integer code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	public Integer getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	/**
	 * Integer.equals matches by value, so null or any number other than 1 and 2 gives null.
	 */
	public static isPayStatus getInstance(Integer code) {
		for (isPayStatus o : values()) {
			if (o.getCode().equals(code)) {
				return o;
			}
		}
		return null;
	}

	@Override
	public String getCodeAsString() {
		// Concatenation with an empty string yields the decimal digits, so 2 becomes "2".
		return code+"";
	}

	@Override
	public String getDescr() {
		return codeDescr;
	}

}
