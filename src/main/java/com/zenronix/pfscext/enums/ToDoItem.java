/*
 * Enumerates to-do item kinds, each with a two-digit string code and a description. All of them
 * share one group name for the BaseEnums interface, and getInstance maps a code back to its
 * constant.
 */
package com.zenronix.pfscext.enums;

/**
 * 代办事项
 **/
public enum ToDoItem implements BaseEnums{
    /**
     * Codes are zero-padded strings from "01" to "16", so a lookup with "1" finds nothing.
     */
    MATCH_UP_NO_APPLY("01","分签发票待发起"),
    TRADE_NO_APPLY("02","统签发票待发起"),
    BENEFIT_NO_APPLY("03","员工福利发票待发起"),
    REDUNDANCY_NO_APPLY("04","冗余物资发票待发起"),
    REDUNDANCY_APPLIED("05","冗余物资发票待开票"),
    REDUNDANCY_CANCELING("06","冗余物资发票取消待审核"),

    MATCH_UP_SENDING_BILL("07","分签发票待收票"),
    TRADE_SENDING_BILL("08","统签发票待收票"),
    BENEFIT_SENDING_BILL("09","员工福利发票待收票"),
    REDUNDANCY_SENDING_BILL("10","冗余物资发票待收票"),

    UP_SUPPLIER_NO_APPLY("11","上游供应商发票待发起"),
    DOWN_PURCHASE_APPLIED("12","下游采购方发票待开票"),
    UP_SUPPLIER_SENDING_BILL("13","上游供应商发票待收票"),
    DOWN_PURCHASE_CANCELING("14","下游采购方发票取消待审核"),


    SUPPLIER_APPLIED("15","待开票"),
    SUPPLIER_CANCELING("16", "取消待审核");

    /**
     * Set at declaration and not through the constructor, so every constant reports the same group
     * name.
     */
    private String groupName = "D_BILL_APPLY_INFO_BILL_STATUS";
    private String code;
    private String codeDescr;


    ToDoItem(String code,String codeDescr){
        this.code=code;
        this.codeDescr=codeDescr;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the constant whose code equals the argument, or null for an unknown or null code.
     * For example, "07" gives MATCH_UP_SENDING_BILL.
     */
    public static ToDoItem getInstance(String code){
        for(ToDoItem o: ToDoItem.values()){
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
        return this.code;
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }
}
