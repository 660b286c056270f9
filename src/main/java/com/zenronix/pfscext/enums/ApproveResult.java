/*
 * Maps the two approval outcomes to string codes and labels, and getInstance turns a stored code
 * back into a constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 审批结果
 */
public enum ApproveResult implements BaseEnums {

    AGREE("1", "同意"),
    REFUSE("0", "拒绝");;
    
    private String groupName;
    private String code;
    private String codeDescr;

    private ApproveResult(String code, String codeDescr) {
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
     * This is an exact string match: "1" yields AGREE, while null or an unknown code yields null
     * instead of an exception.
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
