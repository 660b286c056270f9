/*
 * Payment channels whose code equals the constant name, grouped under PAY_PASS. B2CBANK and
 * B2CDEBITBANK carry the same label, so the label alone cannot tell them apart and lookup goes by
 * code.
 */
package com.zenronix.pfscext.enums;

public enum  InquiryPayPass implements BaseEnums {
    B2CBANK("B2CBANK","个人网银"),
    B2CDEBITBANK("B2CDEBITBANK","个人网银"),
    B2BBANK("B2BBANK","企业网银");

	private String groupName = "PAY_PASS";
	private String code;
	private String codeDescr;

	InquiryPayPass(String code, String codeDescr) {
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
	 * Matching is exact and case-sensitive, so "b2cbank" returns null.
	 */
	public static InquiryPayPass getInstance(String code) {
		for (InquiryPayPass instance: InquiryPayPass.values()) {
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
