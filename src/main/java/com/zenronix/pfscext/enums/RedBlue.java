/*
 * Distinguishes the RED and BLUE variants by the string codes "1" and "2", with descriptions and
 * the BaseEnums getters; convert parses a stored code back into a constant.
 */
package com.zenronix.pfscext.enums;

public enum RedBlue implements BaseEnums {

    RED("1","红字"),
    BLUE("2","蓝字");

    RedBlue(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    /** 分组名 */
    private String groupName;

    /**
     * 代码
     */
    private String code;

    /**
     * 描述
     */
    private String codeDescr;

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getCodeAsString() {
        return String.valueOf(code);
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Returns null straight away for a null code, then picks the constant with an equal code, so
     * "2" gives BLUE and any other text gives null.
     */
    public static RedBlue convert(String code) {
        if (code == null) {
            return null;
        }

        for (RedBlue item : RedBlue.values()) {
            if (item.getCode().equals(code)) {
                return item;
            }
        }

        return null;
    }
}
