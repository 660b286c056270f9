/*
 * Holds the warning counterparts of FscPayCreditControlTag. It covers the same four measures,
 * named WARNING_ instead of CONTROL_, with codes "20" to "23", so the two sets never share a code.
 */
package com.zenronix.pfscext.enums;

public enum FscPayCreditWarningTag implements BaseEnums {

    // 预警标识
    WARNING_QUOTA("20", "已用授信额度超过预警值"),

    WARNING_OVERDUE_RATIO("21", "逾期占比超过预警值"),

    WARNING_OVERDUE_INDEX("22", "逾期指数超过预警值"),

    WARNING_OVERDUE_ORD_NUM("23", "逾期订单数超过预警值");

    private FscPayCreditWarningTag(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares strings exactly over values(), so a control code such as "10" is not found here and
     * yields null.
     */
    public static FscPayCreditWarningTag instance(final String code) {
        for (FscPayCreditWarningTag o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }

        return null;
    }

    public static String desc(final String code) {
        for (FscPayCreditWarningTag o : values()) {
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
        // Reports the same group name string as FscPayCreditControlTag, whose codes 10 to 13 do
        // not overlap the codes here.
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
