/*
 * Lists the pay types recorded on payment flows, keyed by numeric string codes from 6 to 300 and
 * grouped as PayFlowPayType. getInstance maps a code to its constant, and desc maps it to its
 * label.
 */
package com.zenronix.pfscext.enums;

public enum PayFlowPayType implements BaseEnums {
    PAY_TYPE_160("160","中核财企通"),
    PAY_TYPE_161("161","中核财企通-实付"),
    PAY_TYPE_6("6","供应链金融支付"),
    PAY_TYPE_7("7","线下支付"),
    PAY_TYPE_11("11","微信扫码支付"),
    PAY_TYPE_15("15","微信小程序支付"),
    PAY_TYPE_21("21","支付宝扫码支付"),
    PAY_TYPE_24("24","支付宝电脑网站支付"),
    /**
     * PAY_TYPE_7 and PAY_TYPE_30 share one label, as do PAY_TYPE_6 and PAY_TYPE_61, so desc cannot
     * tell these codes apart while getInstance can.
     */
    PAY_TYPE_30("30","线下支付"),
    PAY_TYPE_170("170","中国银联（新一代）无卡支付"),
    PAY_TYPE_180("180","中国银行-保付支付"),
    PAY_TYPE_181("181","中国银行-实付"),
    PAY_TYPE_190("190","中国工商银行E企付"),
    PAY_TYPE_200("200","平台支付"),

    PAY_TYPE_201("201","平台抵扣"),

    PAY_TYPE_61("61","供应链金融支付"),

    PAY_TYPE_300("300","汇票"),
    ;
    private String groupName = "PayFlowPayType";
    private String code;
    private String codeDescr;

    PayFlowPayType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Matching is exact string equality, so "06" or " 6" does not match PAY_TYPE_6 and the method
     * returns null.
     */
    public static PayFlowPayType getInstance(String code){
        for (PayFlowPayType i : PayFlowPayType.values()){
            if (i.getCode().equals(code)){
                return i;
            }
        }
        return null;
    }

    /**
     * A null input returns null at once. Otherwise the constant with an equal code supplies its
     * label; for example, desc("161") returns the PAY_TYPE_161 label.
     */
    public static String desc(String code){
        if (code == null){
            return null;
        }
        for(PayFlowPayType i : PayFlowPayType.values()){
            if (i.getCode().equals(code)){
                return i.getDescr();
            }
        }
        return null;
    }

    @Override
    public String getCodeAsString() {
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
