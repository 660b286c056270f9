/*
 * Two receipt kinds, bank receipt "01" and bill receipt "02", each paired with a description.
 * getInstance turns a stored code back into a constant, and the BaseEnums getters report the code,
 * the description and the group "REC_TYPE".
 */
package com.zenronix.pfscext.enums;

/**
 * @ClassName: ReceiveType
 * @Description: 收款类型
 */

public enum ReceiveType implements BaseEnums {

    BANK_RECEIVE("01", "银行收款"),
    BILL_RECEIVE("02", "票据收款");

    private String groupName = "REC_TYPE";
    private String code;
    private String codeDescr;

    ReceiveType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Codes are compared as strings, so "1" does not match "01". An unmatched or null code gives
     * null, not an exception.
     */
    public static ReceiveType getInstance(String code) {
        for (ReceiveType o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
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
