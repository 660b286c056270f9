/*
 * Four bill invoicing states coded "1" to "4". The constructor stamps each one with group
 * BILL_STATUS, and getInstance maps a code string back to its constant or to null.
 */
package com.zenronix.pfscext.enums;

public enum FscBillStatus implements BaseEnums {

    /**
     * 未开票
     */
    NOT_INVOICED("1","未开票"),
    /**
     * 已录入
     */
    ENTERED("2","已录入"),
    /**
     * 已开票
     */
    INVOICED("3","已开票"),
    /**
     * 已收票
     */
    TICKETS_RECEIVED("4","已收票");


    private String groupName;
    private String code;
    private String codeDescr;

    /**
     * groupName is set here rather than passed in, so every constant shares BILL_STATUS.
     */
    FscBillStatus(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.groupName = "BILL_STATUS";
    }

    public String getCode() {
        return code;
    }

    /**
     * getInstance("0") returns null here, although FscBillStatusType uses "0" for the same
     * not-invoiced label; the two enums number their states differently.
     */
    public static FscBillStatus getInstance(String code){
        for(FscBillStatus o: FscBillStatus.values()){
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
