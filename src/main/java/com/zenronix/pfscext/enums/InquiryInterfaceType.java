/*
 * Names the interface type used for inquiry payments, whose only constant is the cashier with code
 * "01". getInstance maps a code back to it, and the BaseEnums getters return the code and label.
 */
package com.zenronix.pfscext.enums;

public enum  InquiryInterfaceType implements BaseEnums {
    CASHIER("01","收银台");

	/**
	 * groupName is never set, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InquiryInterfaceType(String code, String codeDescr) {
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
	 * Only "01" resolves; every other value, including null, returns null.
	 */
	public static InquiryInterfaceType getInstance(String code) {
		for(InquiryInterfaceType instance: InquiryInterfaceType.values()) {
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
