/*
 * Maps organization-role codes "0" to "2" to labelled constants, and getInstance resolves a stored
 * code back to its constant.
 */
package com.zenronix.pfscext.enums;

public enum IsProOrgType implements BaseEnums {
    PROFESSIONAL("0", "专业机构"),
    PURCHASER("1","采购单位"),
    SUPPLIER("2","供应商");

    /**
     * Nothing assigns this field, so getGroupName returns null.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    IsProOrgType(String code, String codeDescr) {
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
     * This is the only accessor here that returns the label given to the constructor.
     */
    public String getCodeDescr() {
        return codeDescr;
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return null;
    }

    /**
     * Example: "2" yields SUPPLIER, while null or "3" yields null.
     */
    public static IsProOrgType getInstance(String code) {
        for (IsProOrgType o : IsProOrgType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }
}
