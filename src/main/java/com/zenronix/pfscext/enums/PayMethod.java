/*
 * Maps payment method codes, which are one- to three-digit strings such as "7", "61" or "999", to
 * constants with labels. The group name comes from the groupName field.
 */
package com.zenronix.pfscext.enums;

public enum PayMethod implements BaseEnums {

    // PAY_METHOD_CODE
    WX_SM("11", "微信扫码支付"),

    WX_XCX("15", "微信小程序支付"),

    ZFB_SM("21", "支付宝扫码支付"),

    ZFB_PC("24", "中国银联（新一代）无卡支付"),

    ZH_BF("180", "中国银行-保付支付"),

    ZH_SF("181", "中国银行-实付"),

    ZHCQT("160", "中核财企通"),

    ZHCQT_SF("161", "中核财企通-实付"),

    GYLJR("61", "供应链金融支付"),

    XXZF("7", "线下支付"),

    ICBC_E("190", "中国工商银行e支付"),

    OFFLINE_PAY("30", "支付中心线下支付"),

    CNERP("999", "CNERP");

    private String groupName = "PAY_METNOD";

    private String code;

    private String codeDescr;

    PayMethod(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares codes as whole strings, so "18" matches nothing even though "180" and "181" exist,
     * and null also returns null.
     */
    public static PayMethod getInstance(final String code) {
        for (PayMethod o : values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getCodeAsString() {
        return code;
    }

    /**
     * Returns the label set in the constructor, such as "线下支付" for XXZF.
     */
    @Override
    public String getDescr() {
        return codeDescr;
    }
}
