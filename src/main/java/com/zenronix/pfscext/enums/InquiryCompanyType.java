/*
 * Codes the role of a company as operator ("01"), supplier ("02") or purchaser ("03"), each with a
 * Chinese label. getInstance resolves a stored code, and the BaseEnums getters return the code and
 * label unchanged.
 */
package com.zenronix.pfscext.enums;

public enum InquiryCompanyType implements BaseEnums {
    OPERATOR("01","运营方"),
    SUPPLIER("02","供应商"),
    PURCHASER("03","采购方");

	/**
	 * Never assigned, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

    InquiryCompanyType(String code,String codeDescr) {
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
     * Matches exactly over values(), so "1" or "04" return null rather than throwing.
     */
    public static InquiryCompanyType getInstance(String code) {
        for(InquiryCompanyType instance: InquiryCompanyType.values()) {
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
