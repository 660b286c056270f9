/*
 * Lists the payment types of a payable bill, each with a two-digit string code and a description,
 * and resolves codes back to constants; getCodeDescr and getDescr both return the description.
 */
package com.zenronix.pfscext.enums;

/**
 * 应付款单付款类型
 */
public enum PayablePayType implements BaseEnums {
    /**
     * 01-线下支付
     * 02-应付款
     * 03-质保金
     */
    PREPAY("01","线下支付"),
    PAY("02","应付款"),
    WARRANTY("03","质保金");

    /**
     * 分组名
     */
    private String groupName;
    /**
     * 枚举编码
     */
    private String code;
    /**
     * 枚举值
     */
    private String codeDescr;

    PayablePayType(String code, String codeDescr) {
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
     * Codes carry a leading zero and are compared with equals, so "03" finds WARRANTY, but "3"
     * finds nothing and null is returned.
     */
    public static PayablePayType getInstance(String code){
        for(PayablePayType o:PayablePayType.values()){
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
