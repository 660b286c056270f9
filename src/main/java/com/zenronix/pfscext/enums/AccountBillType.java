/*
 * Enumerates account bill types, each pairing a lookup code with a display description that the
 * BaseEnums accessors expose.
 */
package com.zenronix.pfscext.enums;

public enum AccountBillType implements BaseEnums {

    CONTRACT_BASED("CONTRACT", "合同");

    private String groupName;
    private String code;
    private String codeDescr;

    AccountBillType(String code, String codeDescr) {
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
     * Scans the values in declaration order and returns the first whose code equals the argument,
     * so "CONTRACT" yields CONTRACT_BASED; an unknown or null code returns null instead of
     * throwing.
     */
    public static AccountBillType getInstance(String code) {
        for (AccountBillType o : AccountBillType.values()) {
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
