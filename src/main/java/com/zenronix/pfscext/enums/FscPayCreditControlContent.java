/*
 * Holds six credit control contents in two sets of three. The FL_ constants use codes "10" to
 * "12", and the unprefixed constants use "00" to "02". In both sets the last digit follows NORMAL,
 * WARNING, RESTRICTED.
 */
package com.zenronix.pfscext.enums;

public enum FscPayCreditControlContent  implements BaseEnums {

    FL_NORMAL("10", "恢复活动创建权限"),

    FL_WARNING("11", "活动创建权限预警"),

    FL_RESTRICTED("12", "限制活动创建权限"),

    NORMAL("00", "恢复单位下单权限"),

    WARNING("01", "单位下单权限预警"),

    RESTRICTED("02", "限制单位下单权限");

    private FscPayCreditControlContent(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares codes as strings, so the leading zero matters: "01" returns WARNING, but "1"
     * returns null.
     */
    public static FscPayCreditControlContent instance(final String code) {
        for (FscPayCreditControlContent o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    /**
     * Looks up the label through the same exact match, and returns null for unknown or null input.
     */
    public static String desc(final String code) {
        for (FscPayCreditControlContent o : values()) {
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
        return "FSC_PAY_CREDIT_CONTROL_CONTENT";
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
