/*
 * Two-state mailing flag for inquiries: "01" means not mailed and "02" means mailed. getInstance
 * converts stored codes back into constants, and the BaseEnums getters return code and label.
 */
package com.zenronix.pfscext.enums;

public enum  InquiryMailStatus implements BaseEnums {
    NOT_MAILING("01","未邮寄"),
    MAILED("02","已邮寄");

	/**
	 * Unassigned, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InquiryMailStatus(String code, String codeDescr) {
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
	 * Compares exactly, so "00", the not-sent code in the invoice mailing status, returns null
	 * here.
	 */
	public static InquiryMailStatus getInstance(String code) {
		for(InquiryMailStatus instance: InquiryMailStatus.values()) {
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
