/*
 * Names how much of an order is returned, all, part or none, with string codes 01 to 03 and
 * descriptions read through the BaseEnums getters.
 */
package com.zenronix.pfscext.enums;

/**
 * @description: 电子超市退货类型
 **/
public enum  DzcsRefundType implements BaseEnums{
    /** 全部退货 */
    ALL_REFUND("01", "全部退货"),
    /** 部分退货 */
    PART_REFUND("02", "部分退货"),
    /** 无退货 */
    NO_REFUND("03", "无退货");
    ;
    /** 分组名 */
    private String groupName;
    /**
     * 代码
     */
    private String code;
    /**
     * 描述
     */
    private String codeDescr;

    DzcsRefundType(String code, String codeDescr){
        this.code = code;
        this.codeDescr = codeDescr;
    }
    public String getCode(){
        return code;
    }

    /**
     * Runs a linear search over values() by exact code, so "02" gives PART_REFUND, while an
     * unlisted or null code returns null rather than throwing.
     */
    public  static DzcsRefundType getInstance(String code){
        for (DzcsRefundType o : DzcsRefundType.values()) {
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
