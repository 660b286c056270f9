/*
 * Sub-account lifecycle states: active "0", frozen "1", closed "2" and disabled "3". The static
 * getCode(String) resolves a stored code to a constant, while the instance getCode() returns the
 * code itself; the two differ only in their parameters.
 */
package com.zenronix.pfscext.enums;

/**
 * 子账户状态
 */
public enum SubAccountStatus implements BaseEnums {

    ACTIVED("0", "启用"),
    FROZEN("1", "冻结"),
    CANCEL("2", "销户"),
    CLOSED("3", "停用");

    private String groupName;
    private String code;
    private String codeDescr;

    SubAccountStatus() {

    }

    /**
     * Each constant uses this constructor, which fixes the group "ACCT_STATUS".
     */
    SubAccountStatus(String code, String codeDescr) {
        this.groupName = "ACCT_STATUS";
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Returns the constant whose code equals the argument, so "1" yields FROZEN. A null or
     * unmatched code yields null.
     */
    public static SubAccountStatus getCode(String code) {
        for (SubAccountStatus o : values()) {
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
