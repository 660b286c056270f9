/*
 * Maps single-digit approval status codes "0" through "9" to labelled constants, and getInstance
 * resolves a stored code back to its constant. The blank line splits the ten constants into two
 * runs, but lookup treats all of them the same way.
 */
package com.zenronix.pfscext.enums;

public enum ApproveStatus implements BaseEnums {

    WAITAPPROVE("0", "待审批"),
    ALREADYAPPROVE("1", "已减免"),
    OVERDUEAPPROVE("2", "滞后处理"),
    FAILUREAPPROVE("3", "已拒绝"),

    OA_APPROVING("4","OA审批中"),
    OA_APPROVED("5","OA审批通过"),
    PLATFORM_APPROVING("6","平台审批中"),
    PLATFORM_APPROVED("7","平台审批通过"),
    APPROVAL_REJECTED("8","审批驳回"),
    NO_APPROVAL("9","无审批流");
    /**
     * Nothing assigns this field, so getGroupName returns null for every constant.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    ApproveStatus(String code, String codeDescr) {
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
     * Example: "9" returns NO_APPROVAL after all ten constants have been checked. "10" or null
     * returns null.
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
