/*
 * Lists the three sale-order payment modes under the group name "REC_TYPE", each with a string
 * code and description. getInstance maps a stored code back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 销售订单支付方式
 */
public enum SaleOrderPayType implements BaseEnums {

    BANK_RECEIVE("0", "预付款按比例支付"),
    BILL_AGREEMENT("1", "按协议约束支付"),
    BILL_RECEIVE("2", "按账期支付")
    ;

    private String groupName = "REC_TYPE";
    private String code;
    private String codeDescr;


    private SaleOrderPayType(String code,String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unmatched code, since equals is called on each constant's own
     * code and never on the argument.
     */
    public static SaleOrderPayType getInstance(String code) {
        for(SaleOrderPayType o : SaleOrderPayType.values()) {
            if(o.getCode().equals(code)) {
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
