/*
 * Two-state payment confirmation flag: "01" means unconfirmed and "02" means confirmed.
 * getInstance turns a stored code into a constant, and the BaseEnums getters return code and
 * label.
 */
package com.zenronix.pfscext.enums;

public enum  InquiryPayFlag implements BaseEnums {
    UNCONFIRMED("01", "未确认"),
    CONFIRMED("02", "确认");

    /**
     * Never assigned, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;


    InquiryPayFlag(String code, String codeDescr) {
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
     * Null or unknown codes return null, so a caller comparing the result with CONFIRMED using ==
     * gets false for them rather than an exception.
     */
    public static InquiryPayFlag getInstance(String code) {
        for (InquiryPayFlag instance : InquiryPayFlag.values()) {
            if (instance.getCode().equals(code)) {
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
