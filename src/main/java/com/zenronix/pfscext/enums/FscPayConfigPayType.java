/*
 * Maps the payment-method codes "0" to "3" to constants and descriptions. instance and desc scan
 * values() for an exact String match and return null when none matches.
 */
package com.zenronix.pfscext.enums;

/**
 * 支付方式
 *
 */
public enum FscPayConfigPayType implements BaseEnums {

    YF_RATIO("0","预付款按比例支付"),
    XY("1","按协议约束支付"),
    ZQ("2","按账期支付"),
    /**
     * Codes are Strings, so a numeric value must first become "3" before a lookup finds YF_ALL;
     * YF_ALL is the full-prepayment case, and YF_RATIO ("0") is the proportional one.
     */
    YF_ALL("3","预付款100%");
    private final String code;

    private final String desc;

    FscPayConfigPayType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static FscPayConfigPayType instance(String code) {
        for (FscPayConfigPayType o : FscPayConfigPayType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    public static String desc(String code) {
        for (FscPayConfigPayType o : FscPayConfigPayType.values()) {
            if (o.getCode().equals(code)) {
                return o.getDesc();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String getGroupName() {
        return "FSC_PAY_CONFIG_PAY_TYPE";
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
