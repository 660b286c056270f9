/*
 * Lists four control tags with codes "10" to "13", whose constant names are CONTROL_ followed by
 * the measure involved. FscPayCreditWarningTag mirrors them with codes "20" to "23", and each
 * class offers code-to-constant and code-to-label lookups.
 */
package com.zenronix.pfscext.enums;

public enum FscPayCreditControlTag implements BaseEnums {

    // 管控标识
    CONTROL_QUOTA("10", "已用授信额度超过阈值"),

    CONTROL_OVERDUE_RATIO("11", "逾期占比超过阈值"),

    CONTROL_OVERDUE_INDEX("12", "逾期指数超过阈值"),

    CONTROL_OVERDUE_ORD_NUM("13", "逾期订单数超过阈值");

    private FscPayCreditControlTag(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() for an exact match and returns null, not an exception, for "14", "20" or
     * null.
     */
    public static FscPayCreditControlTag instance(final String code) {
        for (FscPayCreditControlTag o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    /**
     * Returns the label of the tag that instance would find, or null.
     */
    public static String desc(final String code) {
        for (FscPayCreditControlTag o : values()) {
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
        return "FSC_PAY_CREDIT_CONTROL_TAG";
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
