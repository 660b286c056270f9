/*
 * Defines a fixed set of advice kinds, each carrying a string code, a display name and a receiver
 * role text, read and written through plain getters and setters. Several constants share the same
 * display name and receiver, so those two values do not identify a constant on their own.
 */
package com.zenronix.pfscext.enums;

public enum SendApplyAdviceType {
                             /**
                              * Arguments are code, display name and receiver, in that order. Codes
                              * are strings, so compare them with equals and not numerically.
                              */
                             SUBCONTRACTING_STAY_INVOICED("1", "分签、统签上游结算待开票", "供应商结算管理员")
                            ,UNIFIED_SIGNATURE_UP_STAY_INVOICED("2", "分签、统签上游结算待开票", "供应商结算管理员")
                            ,REDUNDANCY_STAY_INVOICED("3", "冗余物资结算待开票", "采购单位结算员")
                            ,UNIFIED_SIGNATURE_DOWN_STAY_INVOICED("4", "统签下游、员工福利结算待开票", "运营结算岗")
                            ,STAFF_STAY_INVOICED("5", "统签下游、员工福利结算待开票", "运营结算岗")
                            ,UNIFIED_SIGNATURE_DOWN_STAY_TICKET("6", "统签下游结算待收票", "")
                            ,STAFF_STAY_TICKET("7", "员工福利结算待收票", "")
                            ,SUBCONTRACTING_STAY_TICKET("8", "分签结算待收票", "")
                            ,UNIFIED_SIGNATURE_UP_STAY_TICKET("9", "统签上游结算待收票", "运营结算岗")
                            ,REDUNDANCY_STAY_TICKET("10", "冗余物资结算待收票", "")
                            ,UPPER_REACHES_APPLY("11", "分签、统签上游结算取消申请中", "供应商结算管理员")
                            ,REDUNDANCY_CANCEL_APPLY("12", "冗余物资结算取消申请中", "采购单位结算员")
                            ,DOWNSTREAM_CANCEL_APPLY("13", "统签下游、员工福利结算取消申请中", "运营结算岗")
                            ,SUBCONTRACTING_CANCEL_RESULT("14", "分签结算取消申请审核结果", "")
                            ,UNIFIED_SIGNATURE_UP_CANCEL_RESULT("15", "统签上游结算取消申请审核结果", "运营结算岗")
                            ,REDUNDANCY_CANCEL_RESULT("16", "冗余物资结算取消申请审核结果", "")
                            ,UNIFIED_SIGNATURE_DOWN_CANCEL_RESULT("16", "统签下游结算取消申请审核结果", "")
                            ,STAFF_CANCEL_RESULT("16", "员工福利结算取消申请审核结果", "")
                            ;
    /**
     * These fields are not final and have setters, and each enum constant is one shared instance.
     * A call to setCode, setAdviceName or setReceiver therefore changes the value that every
     * caller sees for that constant for the rest of the run.
     */
    private String code;
    private String adviceName;
    private String receiver;

    SendApplyAdviceType(String code, String adviceName, String receiver) {
        this.code = code;
        this.adviceName = adviceName;
        this.receiver = receiver;
    }




    /**
     * Role-name texts kept alongside the constants. BILLING_CLERK_OF_PURCHASING_UNIT holds the
     * same text as the receiver of REDUNDANCY_STAY_INVOICED and REDUNDANCY_CANCEL_APPLY.
     */
    public static final String PURCHASING_UNIT_BUYER = "采购单位采购员";
    public static final String PURCHASING_UNIT_WELFARE_BUYER = "采购单位福利管理员";
    public static final String BILLING_CLERK_OF_PURCHASING_UNIT = "采购单位结算员";



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAdviceName() {
        return adviceName;
    }

    public void setAdviceName(String adviceName) {
        this.adviceName = adviceName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
