/*
 * Defines two pay configuration subject types with String codes "0" and "1" and Chinese labels,
 * plus static lookups and the BaseEnums overrides grouped as FSC_PAY_CONFIG_SUB_TYPE.
 */
package com.zenronix.pfscext.enums;

public enum FscPayConfigSubType  implements BaseEnums {

    GR("0", "个人"),

    QY("1", "企业");

    private FscPayConfigSubType (String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Uses an exact String match over values(), so "1" yields QY, while null, blank or padded
     * input yields null.
     */
    public static FscPayConfigSubType  instance(final String code) {
        for (FscPayConfigSubType  o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    /**
     * Returns getDesc() of the matching constant without exposing the constant itself, or null if
     * no code matches.
     */
    public static String desc(final String code) {
        for (FscPayConfigSubType  o : values()) {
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
        return "FSC_PAY_CONFIG_SUB_TYPE";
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
