/*
 * Maps approval-status codes 00 to 03 of the PAY_APPROVAL_STATUS group to constants and
 * descriptions, with getInstance for the reverse lookup.
 */
package com.zenronix.pfscext.enums;

public enum InquiryApprovalStatus implements BaseEnums {

    /**
     * Only this constant has a body, so only UNSUBMITTED.getClass() is an anonymous subclass
     * rather than InquiryApprovalStatus. getDeclaringClass() is the same for all four constants.
     */
    UNSUBMITTED("00", "未登记线下缴费") {},
    IN_THE_AUDIT("01", "审批中"),
    APPROVAL_COMPLETE("02", "审批完成"),
    REJECTED("03", "驳回");

    private String groupName = "PAY_APPROVAL_STATUS";

    private String code;

    private String codeDescr;

    InquiryApprovalStatus(String code, String codeDescr) {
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
     * Returns null for null or for an unmatched code such as "04".
     */
    public static InquiryApprovalStatus getInstance(String val) {
        for (InquiryApprovalStatus _temp : InquiryApprovalStatus.values()) {
            if (_temp.getCode().equals(val)) {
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
