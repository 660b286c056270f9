/*
 * Lists approval states, each with a string code and a label, and getInstance maps a stored code
 * back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 审批状态
 */
public enum ApproveStatus implements BaseEnums {

    /**
     * Codes skip 3 and 5, so declaration order cannot stand in for a code value.
     */
    WAITAPPROVE("0", "待审批"),
	ALREADYAPPROVE("1","已审批"),
    OVERDUEAPPROVE("2", "滞后处理"),
    OA_APPROVING("4","OA审批中"),
    PLATFORM_APPROVING("6","平台审批中"),
    PLATFORM_APPROVED("7","平台审批通过"),
    APPROVAL_REJECTED("8","审批驳回"),
    NO_APPROVAL("9","无审批流")
    ;
    
    private String groupName;
    private String code;
    private String codeDescr;

    private ApproveStatus(String code, String codeDescr) {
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
     * Scans the constants in declaration order. "4" returns OA_APPROVING, while "3" or null
     * returns null because no code matches.
     */
    public static ApproveStatus getInstance(String code) {
        for (ApproveStatus o : ApproveStatus.values()) {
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
