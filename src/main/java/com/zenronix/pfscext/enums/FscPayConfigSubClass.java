/*
 * Splits pay configuration subjects into IN and OUT by String code, with lookups from a code to
 * its constant or to its label, plus the BaseEnums overrides under FSC_PAY_CONFIG_SUB_CLASS.
 */
package com.zenronix.pfscext.enums;

public enum FscPayConfigSubClass  implements BaseEnums {

    IN("0", "内部"),

    OUT("1", "外部");

    private FscPayConfigSubClass (String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches the code exactly with String.equals, so "0" finds IN, while " 0", "00" or null
     * return null.
     */
    public static FscPayConfigSubClass instance(final String code) {
        for (FscPayConfigSubClass  o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    /**
     * Runs the same scan as instance but returns the label directly, or null when no code matches.
     */
    public static String desc(final String code) {
        for (FscPayConfigSubClass  o : values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }

        return null;
    }

    private final String code;

    private final String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_PAY_CONFIG_SUB_CLASS";
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
