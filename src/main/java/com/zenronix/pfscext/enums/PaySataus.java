/*
 * Pairs each payment state with a two-digit string code and a description, all sharing one group
 * name, and looks a state up by its code.
 */
package com.zenronix.pfscext.enums;

/**
 * @description: 付款状态
 */
public enum PaySataus implements BaseEnums {

    NO_APPLY("00","未付款"),
    APPLIED("01","付款确认中"),
    SEND_BILL("02","已付款");
    /**
     * 分组名
     */
    private String groupName = "D_SALE_ORDER_INFO_ORDER_STATUS";
    /**
     * 枚举编码
     */
    private String code;
    /**
     * 枚举值
     */
    private String codeDescr;
    PaySataus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching is exact string equality, so "01" gives APPLIED while "1" or null gives null.
     */
    public static PaySataus getInstance(String code){
        for(PaySataus o:PaySataus.values()){
            if(o.getCode().equals(code)){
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
