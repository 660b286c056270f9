/*
 * Maps each payment-order status to a fixed string code and a description, and resolves a code
 * back to its constant through getInstance. The BaseEnums getters expose the same code and
 * description.
 */
package com.zenronix.pfscext.enums;

/**
 * 支付单状态枚举
 */
public enum PayOrderStatus implements BaseEnums {

    /**
     * 0 处理中
     * 1 待确认
     * 2 待缴费
     * 3 缴费待确认
     * 4 已确认缴费
     * 5 待开票
     * 6 已开票
     */
    PROCESSING("0","处理中"),
    TO_CONFIRM("1","待确认"),
    TO_PAY("2","待缴费"),
    PAY_TO_CONFIRM("3","缴费待确认"),
    CONFIRMED("4","已确认缴费"),
    TO_BE_INVOICE("5","待开票"),
    INVOICED("6","已开票");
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

    PayOrderStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument, so "4" gives CONFIRMED; an unknown code or null yields null, since
     * code.equals(null) is false.
     */
    public static PayOrderStatus getInstance(String code){
        for(PayOrderStatus o:PayOrderStatus.values()){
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
