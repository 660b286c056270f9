/*
 * Maps each order source to a fixed string code and a description under the group name
 * ORDER_SOURCE, exposed through the BaseEnums getters; getInstance turns a stored code back into
 * its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * @Description: 来源订单
 */
public enum OrderSource implements BaseEnums {

    /** 单据来源 */
    ELECTRIC_AREA("1","电力专区"),
    ELECTRIC_MARKET("2","电子超市"),
    CONSULT_PRICE_FRAME("3","询比价框架协议"),
    CONSULT_PRICE("4","询比价"),
    COAL_AREA("5","煤炭专区"),
    ;
    OrderSource(String code, String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }
    /** 分组名 */
    private String groupName = "ORDER_SOURCE";
    /**
     * 代码
     */
    private String code;

    /**
     * 描述
     */
    private String codeDescr;
    public String getCode(){
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument, so "3" yields CONSULT_PRICE; an unknown code or null returns null, which callers
     * must check.
     */
    public  static OrderSource getInstance(String code){
        for (OrderSource o : OrderSource.values()) {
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
