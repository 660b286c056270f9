/*
 * Defines the two payment types, bank deposit and bills, each with a string code, a description
 * and a shared group name, plus lookup from code to constant.
 */
package com.zenronix.pfscext.enums;

/**
 * @description: 付款类型
 */
public enum PayType implements BaseEnums {
    /**
     * 1.银行存款 2.票据
     */
    BANK_DEPOSIT("1","银行存款"),
    BILLS("2","票据");
    /**
     * 分组名
     */
    private String groupName = "PS_PAY_TYPE";
    /**
     * 枚举编码
     */
    private String code;
    /**
     * 枚举值
     */
    private String codeDescr;

    PayType(String code, String codeDescr) {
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
     * Linear scan by exact code: "2" returns BILLS, and any value other than "1" or "2", null
     * included, returns null.
     */
    public static PayType getInstance(String code){
        for(PayType o:PayType.values()){
            if(o.getCode().equals(code)){
                return o;
            }
        }
        return null;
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
