/*
 * Maps single-digit approval-result codes "0" to "3" to labelled constants, and getInstance
 * resolves a stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum ApproveResult implements BaseEnums {

    AGREE("1", "同意"),
    REFUSE("0", "拒绝"),
    AFTER("2", "滞后处理"),
    AFTERS("3", "追缴");

    /**
     * Nothing assigns this field, neither an initializer nor the constructor, so getGroupName
     * returns null for every constant.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    ApproveResult(String code, String codeDescr) {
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
     * Does a linear scan by code equality. For example, "2" yields AFTER, while null or any code
     * not listed yields null.
     */
    public static ApproveResult getInstance(String code) {
        for (ApproveResult o : ApproveResult.values()) {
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
