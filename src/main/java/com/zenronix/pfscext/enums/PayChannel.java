/*
 * Lists payment channels by string code and label, including banks, wallets, supply-chain finance
 * and offline payment. getInstance resolves a code to its constant, and desc resolves it to its
 * label.
 */
package com.zenronix.pfscext.enums;

public enum PayChannel implements BaseEnums {
    /**
     * Declaration order follows no code order, so values() and ordinal() cannot stand in for the
     * numeric codes.
     */
    ZFB("2", "支付宝"),//支付宝
    ZGYH("18", "中国银行"),//中国银行
    ZGGSYH("19", "中国工商银行"),//中国工商银行
    YLZF("11", "银联"),//银联
    WECHAT("1", "微信"),//微信
    GYLJR("6", "供应链金融支付"),//供应链金融支付
    CEB("12", "光大银行"),
    UMC("14", "会员中心"),//会员中心
    YZF("15", "翼支付"),
    ZHCQT("16", "中核财企通"),//中核财企通
    YLZF_NEW("17", "中国银联（新一代）"),//中国银联（新一代）
    /**
     * OFFLINE and PAY_OFFLINE carry the same label under codes 7 and 3, so desc gives identical
     * text for both while getInstance keeps them apart.
     */
    OFFLINE("7", "线下支付"),//线下支付
    PAY_OFFLINE("3", "线下支付"),//线下支付
    CNERP("999", "CNERP");//cnerp支付渠道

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

    public static PayChannel getInstance(String code) {
        for (PayChannel o : PayChannel.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * A null code returns null at once, before any constant is checked.
     */
    public static String desc(String code) {
        if (code == null) {
            return null;
        }
        for (PayChannel o : PayChannel.values()) {
            if (o.getCode().equals(code)) {
                return o.getDescr();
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
