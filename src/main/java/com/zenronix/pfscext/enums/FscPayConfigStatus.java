/*
 * Defines the three pay configuration statuses, each pairing an Integer code with a Chinese label,
 * which are exposed through the BaseEnums overrides.
 */
package com.zenronix.pfscext.enums;

public enum FscPayConfigStatus  implements BaseEnums {

    DRAFT(0, "草稿"),

    UPDATING(1, "更新中"),

    EFFECT(2, "生效");

    private FscPayConfigStatus (Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in a linear pass and returns the constant whose code equals the argument, or
     * null for null or unknown codes such as 5.
     */
    public static FscPayConfigStatus  instance(final Integer code) {
        for (FscPayConfigStatus  o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    private final Integer code;

    private final String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_PAY_CONFIG_STATUS";
    }

    @Override
    public String getCodeAsString() {
        // Converts the Integer code to text, so EFFECT yields "2".
        return code.toString();
    }

    @Override
    public String getDescr() {
        return desc;
    }
}
