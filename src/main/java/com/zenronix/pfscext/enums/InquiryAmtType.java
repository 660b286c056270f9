/*
 * Holds a single currency constant, RMB, whose code equals its name, with lookup by code and the
 * BaseEnums accessors.
 */
package com.zenronix.pfscext.enums;

public enum InquiryAmtType implements BaseEnums {
    RMB("RMB", "人民币"),
    ;

    private String groupName;

    private String code;

    private String codeDescr;

    InquiryAmtType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Returns null, since nothing assigns groupName.
     */
    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * Only "RMB" matches exactly, so "rmb", null or any other code returns null.
     */
    public static InquiryAmtType getInstance(String code) {
        for (InquiryAmtType _temp : InquiryAmtType.values()) {
            if (_temp.getCode().equals(code)) {
                return _temp;
            }
        }
        return null;
    }

	@Override
	public String getCodeAsString() {
		return this.code;
	}

	@Override
	public String getDescr() {
		return this.codeDescr;
	}
}
