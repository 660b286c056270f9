/*
 * Maps single-digit payment-channel codes "0" to "7" to constants labelled with channel names, and
 * getInstance resolves a stored code back to its channel.
 */
package com.zenronix.pfscext.enums;

public enum PayChannel implements BaseEnums {
    ZHCQT("0", "财企通"),
    ZGYH("1", "中国银行"),
    ZGGSYH("2", "中国工商银行"),
    YLZF("3", "银联"),
    ZFB("4", "支付宝"),
    WECHAT("5", "微信"),
    GYLJR("6", "供应链金融支付"),
    OFFLINE("7", "线下缴费");

    /**
     * Nothing assigns this field, so getGroupName returns null for every channel.
     */
    private String groupName;
    private String code;
    private String codeDescr;

    PayChannel(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the first constant whose code equals the argument. For example, "5" gives WECHAT,
     * while null or "8" gives null.
     */
    public static PayChannel getInstance(String code) {
        for (PayChannel o : PayChannel.values()) {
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

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
