/*
 * Transaction state with initial "0", success "1" and failure "-1", each with a Chinese label.
 * getInstance turns the stored text back into a constant.
 */
package com.zenronix.pfscext.enums;

public enum InquiryTransState implements BaseEnums {
    INIT("0","初始"),
    SECCESS("1","成功"),
    FAIL("-1","失败");

	/**
	 * Unassigned, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InquiryTransState(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	/**
	 * getInstance("-1") returns FAIL. The numeric-looking codes are compared as strings, so "+1"
	 * or "01" return null.
	 */
	public static InquiryTransState getInstance(String code) {
		for(InquiryTransState instance: InquiryTransState.values()) {
			if(instance.getCode().equals(code)) {
				return instance;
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
