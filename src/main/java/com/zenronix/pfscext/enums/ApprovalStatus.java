/*
 * Maps approval status codes "1" to "5" to labelled constants, and getInstance does the reverse
 * lookup. Its codes differ from ApproveStatus: the OA-in-progress label is "1" here but "4" there,
 * so a code from one enum must not be looked up in the other.
 */
package com.zenronix.pfscext.enums;

public enum ApprovalStatus implements BaseEnums{
    OA_APPROVALING("1", "OA审批中"),
    OA_AGREE("2", "OA审批通过"),
    PLATFORM_APPROVALING("3", "平台审批中"),
    PLATFORM_AGREE("4", "平台审批通过"),
    DISAGREE("5", "驳回");


    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    ApprovalStatus(String code, String codeDescr) {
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

    /**
     * Example: "3" gives PLATFORM_APPROVALING, while "0" or null gives null.
     */
    public static ApprovalStatus getInstance(String code) {
        for (ApprovalStatus o : ApprovalStatus.values()) {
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
