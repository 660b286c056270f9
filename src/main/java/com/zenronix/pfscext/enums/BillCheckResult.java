/*
 * Encodes a reconciliation outcome as "0" for matching and "1" for differing. getInstance turns
 * the stored code back into a constant, and getDescr supplies the Chinese label.
 */
package com.zenronix.pfscext.enums;

public enum BillCheckResult implements BaseEnums {

    CHECK_SAME("0", "一致"),

    CHECK_DIFF("1", "不一致"),
    ;

    private String groupName;
    private String code;
    private String codeDescr;

    BillCheckResult(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }

    /**
     * 通过code获取枚举
     *
     * @param code 枚举编码
     * @return com.zenronix.pfscext.enums.BillCheckResult
     */
    public static BillCheckResult getInstance(String code) {
        // Compares strings, not numbers, so "00" or " 0" finds nothing and returns null, just as
        // null does.
        for (BillCheckResult o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }


    public String getCodeAsString() {
        return code;
    }

    public String getDescr() {
        return codeDescr;
    }
}
