/*
 * Lists payment arrangements for a sales order, such as proportional prepayment, agreement terms,
 * credit period, full prepayment or agreed phases, under the group REC_TYPE with codes 01 to 05.
 */
package com.zenronix.pfscext.enums;

public enum SaleOrderPayType implements BaseEnums {
    BANK_RECEIVE("01","预付款按比例支付"),
    BILL_AGREEMENT("02","按协议约束支付"),
    BILL_RECEIVE("03","按账期支付"),
    PREPAID("04","预付款100%"),
    AGR_PHASED("05","按协议分阶段")
    ;
    private String groupName = "REC_TYPE";
    private String code;
    private String codeDescr;

    SaleOrderPayType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the constant whose code equals the argument, or null for unknown or null input.
     * Codes must include the leading zero, as in "04".
     */
    public static SaleOrderPayType getInstance(String code){
        for (SaleOrderPayType o : SaleOrderPayType.values()){
            if (o.getCode().equals(code)){
                return o;
            }
        }
        return null;
    }

    /**
     * Works like getInstance but returns the label, so desc("05") yields the AGR_PHASED label, and
     * no match yields null.
     */
    public static String desc(String code) {
        for (SaleOrderPayType orderStatus : SaleOrderPayType.values()) {
            if (orderStatus.getCode().equals(code)) {
                return orderStatus.getDescr();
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
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
