/*
 * A binary invoiced flag coded "0" and "1" under group BILL_STATUS_TYPE, with lookup by code
 * string.
 */
package com.zenronix.pfscext.enums;

public enum FscBillStatusType implements BaseEnums {

    /**
     * 未开票
     */
    NOT_INVOICED("0","未开票"),
    /**
     * 已开票
     */
    INVOICED("1","已开票");


    private String groupName;
    private String code;
    private String codeDescr;

    /**
     * Fixes groupName for every constant instead of taking it as an argument.
     */
    FscBillStatusType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
        this.groupName = "BILL_STATUS_TYPE";
    }

    public String getCode() {
        return code;
    }

    /**
     * Codes differ from FscBillStatus: "1" here is INVOICED, while FscBillStatus.getInstance("1")
     * gives NOT_INVOICED, so codes cannot be passed between the two unchanged.
     */
    public static FscBillStatusType getInstance(String code){
        for(FscBillStatusType o: FscBillStatusType.values()){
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
