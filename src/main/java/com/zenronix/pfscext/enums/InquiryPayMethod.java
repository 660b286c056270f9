/*
 * Payment method for the inquiry payment scenario, with online payment ("01") as the only
 * constant. getInstance resolves codes, and the BaseEnums getters return the code and its Chinese
 * label.
 */
package com.zenronix.pfscext.enums;

/**
 * 询价支付场景支付方式枚举
 *
 */
public enum InquiryPayMethod implements BaseEnums {
    ONLINE_PAYMENT("01", "在线支付");

    /**
     * groupName is left unset, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    InquiryPayMethod(String code, String codeDescr) {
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
     * With a single constant, this returns ONLINE_PAYMENT for "01" and null for anything else.
     */
    public static InquiryPayMethod getInstance(String code) {
        for (InquiryPayMethod instance : InquiryPayMethod.values()) {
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
