/*
 * Classifies order members as external or internal and as person or enterprise, with codes 1 to 4
 * that getInstance resolves back to constants.
 */
package com.zenronix.pfscext.enums;

public enum OrderMemType implements BaseEnums {
    OUT_P("1", "外部个人用户"),
    OUT_DEPT("2", "外部企业用户"),
    IN_P("3", "内部个人用户"),
    IN_DEPT("4", "内部企业用户");
    /**
     * Every constant reports an empty group name through getGroupName.
     */
    private String groupName = "";
    private String code;
    private String codeDescr;

    OrderMemType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    /**
     * Returns null for a null or unmatched code, because equals is called on the constant's own
     * code.
     */
    public static OrderMemType getInstance(String code) {
        for (OrderMemType o : OrderMemType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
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
