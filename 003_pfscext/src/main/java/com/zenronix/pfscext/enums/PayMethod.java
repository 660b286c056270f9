/*
 * Payment-method enum that maps a code string to a described constant and exposes both through the
 * BaseEnums methods; all constants share one dictionary group name.
 */
package com.zenronix.pfscext.enums;

/**
 * 支付方式
 */
public enum PayMethod implements BaseEnums {

    ICBC_E("190", "中国工商银行e支付"),

    ;
    /**
     * 组件名称
     */
    private String groupName="PAY_METNOD";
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
     * Scans values() in order and returns the first constant whose code equals the argument; an
     * unknown or null code yields null, so callers must check the result.
     */
    public static PayMethod getInstance(String code) {
        for (PayMethod o : PayMethod.values()) {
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

    /**
     *
     * @return String， 返回code的String形式
     */
    @Override
    public String getCodeAsString() {
        return code;
    }

    /*
     *
     * @return String， 返回描述
     */
    @Override
    public String getDescr() {
        return codeDescr;
    }

}
