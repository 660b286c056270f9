/*
 * Return codes for inquiry transactions: success, system error and successful cancellation, each
 * with a Chinese label. getInstance maps a received code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum InquiryRetCode implements BaseEnums {
    /**
     * SUCCESS uses four characters while the other codes use eight, so "00000000" does not resolve
     * to SUCCESS.
     */
    SUCCESS("0000","成功"),
    ERROR("00060999","系统错误"),
    CANCEL_SUCCESS("00080728","交易撤销成功");

	/**
	 * Unassigned, so getGroupName returns null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InquiryRetCode(String code, String codeDescr) {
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

	public static InquiryRetCode getInstance(String code) {
		for(InquiryRetCode instance: InquiryRetCode.values()) {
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
